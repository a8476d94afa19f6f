package com.brinomex.family.cuisine.service;

import com.brinomex.family.cuisine.ServiceCuisine;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class FamilyService implements Serializable {
    private Long id;
    private Long userId;
    private String name;
    private String description;
    private Long serviceType;
    private String typeName;
    private String serviceStartTime;
    private String serviceEndTime;
    private boolean yzc;
    private String tools;
    private String latitude;
    private String longitude;
    private String address;
    private String userSex;
    private Integer chefLevel;
    private BigDecimal seasoningFee;
    private BigDecimal serviceFee;
    private List<ServiceCuisine> serviceMenus;

    public Long getId() {
        return id;
    }

    public Long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setServiceType(Long serviceType) {
        this.serviceType = serviceType;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public boolean getYzc() {
        return yzc;
    }

    public void setYzc(boolean yzc) {
        this.yzc = yzc;
    }

    public void setTools(String tools) {
        this.tools = tools;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setChefLevel(Integer chefLevel) {
        this.chefLevel = chefLevel;
    }

    public BigDecimal getSeasoningFee() {
        return seasoningFee;
    }

    public void setSeasoningFee(BigDecimal seasoningFee) {
        this.seasoningFee = seasoningFee;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    public List<ServiceCuisine> getServiceMenus() {
        return serviceMenus;
    }

    public void setServiceMenus(List<ServiceCuisine> serviceMenus) {
        this.serviceMenus = serviceMenus;
    }
}
