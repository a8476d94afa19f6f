package com.brinomex.mall.hotel;

/**
 * approveStatus 10 applying, 30 refused (as LocalCuisineFragment reads it).
 */
public class HotelInfo {
    private Long id;
    private Integer approveStatus;
    private String name;
    private String number;
    private Integer level;
    private String phone;
    private String address;
    private String ownName;
    private String ownIdCardPhoto;
    private String organizationNumber;
    private String organizationPhoto;
    private String userIdCardPhoto;
    private String workCertificatePhoto;

    public Long getId() {
        return id;
    }

    public Integer getApproveStatus() {
        return approveStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOwnName(String ownName) {
        this.ownName = ownName;
    }

    public void setOwnIdCardPhoto(String ownIdCardPhoto) {
        this.ownIdCardPhoto = ownIdCardPhoto;
    }

    public void setOrganizationNumber(String organizationNumber) {
        this.organizationNumber = organizationNumber;
    }

    public void setOrganizationPhoto(String organizationPhoto) {
        this.organizationPhoto = organizationPhoto;
    }

    public void setUserIdCardPhoto(String userIdCardPhoto) {
        this.userIdCardPhoto = userIdCardPhoto;
    }

    public void setWorkCertificatePhoto(String workCertificatePhoto) {
        this.workCertificatePhoto = workCertificatePhoto;
    }
}
