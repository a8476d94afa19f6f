package com.brinomex.family.cuisine.service.release;

/**
 * One option of the service-time picker: an hour ("08:00") or a day (label, day name, its time in millis).
 */
public class ServiceTime {
    private String name;
    private String dayName;
    private long time;

    public ServiceTime(String name, long time) {
        this(name, "", time);
    }

    public ServiceTime(String name, String dayName, long time) {
        this.name = name;
        this.dayName = dayName;
        this.time = time;
    }

    @Override
    public String toString() {
        return dayName.isEmpty() ? name : name + " " + dayName;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }
}
