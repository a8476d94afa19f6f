package com.brinomex.yw.main.home.bean;

public class MyFansBean {
    private Long fansId;
    private Long celebrityId;
    private String nickName;
    private String headPhoto;
    private String sex;
    private String addTime;

    public Long getFansId() {
        return fansId;
    }

    public Long getCelebrityId() {
        return celebrityId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getSex() {
        return sex;
    }

    public String getAddTime() {
        return addTime;
    }
}
