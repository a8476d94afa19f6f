package com.brinomex.mall.evaluate;

public class GoodsComments {
    private String nickName;
    private String userName;
    private String headPhoto;
    private String addTime;
    private String context;
    private String photoURLs;
    private String goodsName;
    private String goodsPhoto;

    public String getNickName() {
        return nickName;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getContext() {
        return context;
    }

    public String getPhotoURLs() {
        return photoURLs;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPhoto() {
        return goodsPhoto;
    }
}
