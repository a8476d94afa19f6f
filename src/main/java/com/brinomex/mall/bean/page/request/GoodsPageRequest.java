/*
 * Extends PageRequest with four optional criteria: a goods name string plus store, brand and
 * goods-class ids. Each is a nullable wrapper type that stays null until its setter runs, and
 * setters store the given value without checking it, so a request may carry any combination of
 * them.
 */
package com.brinomex.mall.bean.page.request;

public class GoodsPageRequest extends PageRequest {
    private String goodsName;
    private Long sellerStoreId;
    private Long brandId;
    private Long goodsClassId;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Long getSellerStoreId() {
        return sellerStoreId;
    }

    public void setSellerStoreId(Long sellerStoreId) {
        this.sellerStoreId = sellerStoreId;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getGoodsClassId() {
        return goodsClassId;
    }

    public void setGoodsClassId(Long goodsClassId) {
        this.goodsClassId = goodsClassId;
    }
}
