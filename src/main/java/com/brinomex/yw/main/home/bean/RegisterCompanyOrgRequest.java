package com.brinomex.yw.main.home.bean;

public class RegisterCompanyOrgRequest {
    private String name;
    private String phoneNumber;
    private String representativeName;
    private String businessLicense;
    private String idCardTop;
    private String idCardDown;
    private String latitude;
    private String longitude;
    private String address;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRepresentativeName(String representativeName) {
        this.representativeName = representativeName;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setIdCardTop(String idCardTop) {
        this.idCardTop = idCardTop;
    }

    public void setIdCardDown(String idCardDown) {
        this.idCardDown = idCardDown;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
