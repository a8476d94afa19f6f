package com.brinomex.yw.main.home.bean;

public class EducateOrganizeBean {
    private String name;
    private String businessLicense;
    private String latitude;
    private String longitude;
    private String distance;

    public String getName() {
        return name;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDistance() {
        return distance;
    }
}
