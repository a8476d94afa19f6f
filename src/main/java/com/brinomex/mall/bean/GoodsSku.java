/*
 * Holds one SKU of a goods record: the goods and store it belongs to, its name, sale and cost
 * prices, stock, sales count and combination text, all set and read through plain accessors. The
 * price and count getters never return null: an unset price reads as a new 0.00 BigDecimal and an
 * unset stock or sales count reads as 0. Callers can therefore do arithmetic on them without null
 * checks, while the id, name and info getters return whatever was stored.
 */
package com.brinomex.mall.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品SKU信息
 *
 */
public class GoodsSku implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;

    /**
     * 所属产品
     */
    private Long goodsId;
    //所属商店
    private Long sellerStoreId;
    /**
     * SKU名称
     */
    private String skuName;

    /**
     * sku价
     */
    private BigDecimal skuPrice;

    /**
     * sku 成本价
     */
    private BigDecimal costPrice;

    /**
     * sku库存
     */
    private Integer skuStock;

    /**
     * sku销量
     */
    private Integer skuSaleCount;
    /**
     * sku组合信息
     */
    private String skuInfo;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setSkuPrice(BigDecimal skuPrice) {
        this.skuPrice = skuPrice;
    }

    public BigDecimal getSkuPrice() {
        // A new BigDecimal with scale 2 is built on each call while the field stays null, so a
        // later setSkuPrice still replaces it normally.
        return skuPrice == null ? new BigDecimal("0.00") : skuPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getCostPrice() {
        return costPrice == null ? new BigDecimal("0.00") : costPrice;
    }

    public void setSkuStock(Integer skuStock) {
        this.skuStock = skuStock;
    }

    public Integer getSkuStock() {
        // Only the getter substitutes 0; the field itself keeps null, so an untouched bean and
        // setSkuStock(null) both read as 0 here.
        return skuStock == null ? 0 : skuStock;
    }

    public void setSellerStoreId(Long sellerStoreId) {
        this.sellerStoreId = sellerStoreId;
    }

    public Long getSellerStoreId() {
        return sellerStoreId;
    }

    public void setSkuSaleCount(Integer skuSaleCount) {
        this.skuSaleCount = skuSaleCount;
    }

    public Integer getSkuSaleCount() {
        return skuSaleCount == null ? 0 : skuSaleCount;
    }

    public void setSkuInfo(String skuInfo) {
        this.skuInfo = skuInfo;
    }

    public String getSkuInfo() {
        return skuInfo;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }
}
