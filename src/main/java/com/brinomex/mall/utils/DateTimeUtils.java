package com.brinomex.mall.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the server writes them, "yyyy-MM-dd HH:mm:ss", and spans between them.
 */
public class DateTimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentTime() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * Milliseconds from start to end, both "yyyy-MM-dd HH:mm:ss". A text that doesn't parse gives
     * 0.
     */
    public static long timeDifference(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        try {
            return format.parse(end).getTime() - format.parse(start).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A span as Chinese text, e.g. 93784000 ms gives "1天2小时3分钟", with showSecond
     * "1天2小时3分钟4秒". Zero units in front are left out; a span under a minute without
     * showSecond gives "0分钟".
     */
    public static String getStringTime(long millis, boolean showSecond) {
        long seconds = Math.max(millis, 0) / 1000;
        long days = seconds / 86400, hours = seconds % 86400 / 3600, minutes = seconds % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes).append("分钟");
        if (showSecond) {
            sb.append(seconds % 60).append("秒");
        }
        return sb.toString();
    }

    /**
     * The date n days after date, at the same time of day.
     */
    public static Date getDateAfter(Date date, int n) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, n);
        return calendar.getTime();
    }

    /**
     * How many whole hours of today follow the next one, e.g. at 14:35 the hours 16:00 to 23:00,
     * so 8; at 23:xx it gives -1.
     */
    public static long onTheDayOfTheRestHours() {
        return 22 - Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
}
