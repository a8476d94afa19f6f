package com.brinomex.family.cuisine.chef.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class Chef implements Serializable {
    private Long id;
    private Long chefId;
    private Long userId;
    private String name;
    private String nick;
    private String nickName;
    private String sex;
    private String photoUrl;
    private String headPhoto;
    private String address;
    private String chefPhone;
    private String chefCuisineName;
    private String latitude;
    private String longitude;
    private int chefGrade;
    private Integer grade;
    private String gradeName;
    private Integer type;
    private Boolean status;
    private boolean inService;
    private boolean attention;
    private BigDecimal price;
    private Integer celebrityAmount;
    private Integer fansAmount;
    private Integer praiseAmount;
    private Integer viewAmount;
    private Integer goodComment;
    private String distance;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getChefId() {
        return chefId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick() {
        return nick;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getAddress() {
        return address;
    }

    public String getChefPhone() {
        return chefPhone;
    }

    public String getChefCuisineName() {
        return chefCuisineName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getChefGrade() {
        return chefGrade;
    }

    public Integer getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public Integer getType() {
        return type;
    }

    public Boolean getStatus() {
        return status;
    }

    public boolean getInService() {
        return inService;
    }

    public boolean getAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public Integer getCelebrityAmount() {
        return celebrityAmount;
    }

    public Integer getFansAmount() {
        return fansAmount;
    }

    public Integer getPraiseAmount() {
        return praiseAmount;
    }

    public Integer getViewAmount() {
        return viewAmount;
    }

    public Integer getGoodComment() {
        return goodComment;
    }

    public String getDistance() {
        return distance;
    }
}
