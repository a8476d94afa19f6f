package com.brinomex.mall.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsCart implements Serializable {
    private Long id;
    private Long goodsId;
    private Long storeId;
    private Long userId;
    private String name;
    private String goodsName;
    private String goodsPhoto;
    private String goodsSku;
    private String goodsSkuInfo;
    private Integer goodsCount;
    private BigDecimal price;
    private String userGroup;
    private Integer directBuy;

    /**
     * UI selection state, absent from the server's JSON; set to null, it is left out of a request.
     */
    private Boolean check;

    public boolean isCheck() {
        return check != null && check;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPhoto() {
        return goodsPhoto;
    }

    public void setGoodsPhoto(String goodsPhoto) {
        this.goodsPhoto = goodsPhoto;
    }

    public String getGoodsSku() {
        return goodsSku;
    }

    public void setGoodsSku(String goodsSku) {
        this.goodsSku = goodsSku;
    }

    public String getGoodsSkuInfo() {
        return goodsSkuInfo;
    }

    public Integer getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(Integer goodsCount) {
        this.goodsCount = goodsCount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public void setDirectBuy(Integer directBuy) {
        this.directBuy = directBuy;
    }
}
