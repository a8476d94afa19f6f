package com.brinomex.family.cuisine.chef.bean;

public class ChefApplyRequest {
    private Long areaId;
    private Long chefCuisineId;
    private String address;
    private String chefPhone;
    private String latitude;
    private String longitude;
    private String photoUrl;
    private String gradecardUrl;
    private String idcardTopUrl;
    private String idcardDownUrl;
    private String healthPhotoUrl;

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public void setChefCuisineId(Long chefCuisineId) {
        this.chefCuisineId = chefCuisineId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChefPhone(String chefPhone) {
        this.chefPhone = chefPhone;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setGradecardUrl(String gradecardUrl) {
        this.gradecardUrl = gradecardUrl;
    }

    public void setIdcardTopUrl(String idcardTopUrl) {
        this.idcardTopUrl = idcardTopUrl;
    }

    public void setIdcardDownUrl(String idcardDownUrl) {
        this.idcardDownUrl = idcardDownUrl;
    }

    public void setHealthPhotoUrl(String healthPhotoUrl) {
        this.healthPhotoUrl = healthPhotoUrl;
    }
}
