package com.brinomex.yw.main.home.presenter;

import java.util.List;

public class CateAreaDetailsCommentBean {
    private Long id;
    private String commentContent;
    private List<String> photoUrl;
    private String addTime;

    public Long getId() {
        return id;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public List<String> getPhotoUrl() {
        return photoUrl;
    }

    public String getAddTime() {
        return addTime;
    }
}
