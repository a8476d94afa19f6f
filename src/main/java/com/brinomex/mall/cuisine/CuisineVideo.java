package com.brinomex.mall.cuisine;

import java.io.Serializable;

public class CuisineVideo implements Serializable {
    private Long id;
    private String name;
    private String description;
    private String playUrl;
    private String headPhoto;
    private String nickName;
    private String addTime;
    private int likeCount;
    private int commentCount;
    private boolean zan;
    private Integer type;
    private String videoId;
    private Long areaId;
    private Long localCuisineId;
    private Long localCuisineMethodId;

    public Long getId() {
        return id;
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

    public String getPlayUrl() {
        return playUrl;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean getZan() {
        return zan;
    }

    public void setZan(boolean zan) {
        this.zan = zan;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public void setLocalCuisineId(Long localCuisineId) {
        this.localCuisineId = localCuisineId;
    }

    public void setLocalCuisineMethodId(Long localCuisineMethodId) {
        this.localCuisineMethodId = localCuisineMethodId;
    }
}
