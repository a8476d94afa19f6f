package com.brinomex.mall.video.comment;

public class VideoComment {
    private String nickName;
    private String headPhoto;
    private String content;
    private String addTime;

    public String getNickName() {
        return nickName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getContent() {
        return content;
    }

    public String getAddTime() {
        return addTime;
    }
}
