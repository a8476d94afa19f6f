package com.brinomex.family.cuisine;

import java.io.Serializable;

public class UserWarningInfoBean implements Serializable {
    private String alarmstarttime;
    private String headPhoto;
    private String latitude;
    private String longitude;
    private String phone;
    private String position;
    private String userName;
    private String userSex;

    public String getAlarmstarttime() {
        return alarmstarttime;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSex() {
        return userSex;
    }
}
