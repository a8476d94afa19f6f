package com.brinomex.family.cuisine;

public class AddWarningRequest {
    private String phone;
    private String latitude;
    private String longitude;
    private String position;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
