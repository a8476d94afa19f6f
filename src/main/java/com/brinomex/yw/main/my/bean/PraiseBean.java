package com.brinomex.yw.main.my.bean;

import java.util.List;

public class PraiseBean {
    private Long praiseUserId;
    private String nickName;
    private String headPhoto;
    private String sex;
    private String addTime;
    private List<String> cookbookPhoto;

    public Long getPraiseUserId() {
        return praiseUserId;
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

    public List<String> getCookbookPhoto() {
        return cookbookPhoto;
    }
}
