/*
 * Represents one line of an order: which goods and SKU text it is, its name and photo, the store
 * and item ids it belongs to, a unit price, original and total amounts, shipping, an ordered count
 * and a real count. Counts are BigDecimal, so fractional quantities fit alongside whole ones.
 * Every money and quantity getter replaces null with zero, while ids and text come back exactly as
 * stored.
 */
package com.brinomex.mall.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderformItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private String goodsName;
    /**
     * Held as text rather than as a reference to a GoodsSku record.
     */
    private String goodsSku;
    private String goodsPhoto;

    //所属商店
    private Long storeId;
    //所属订单项
    private Long itemId;
    //运费
    private BigDecimal shipPrice;
    private BigDecimal goodsPrice;

    /**
     * 订单总金额
     */
    private BigDecimal totalPrice;

    private BigDecimal originalPrice;

    /**
     * 总数量
     */
    private BigDecimal goodsCount;
    /**
     * 总重量
     */
    private BigDecimal realCount;

    private Long goodsId;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice == null ? new BigDecimal("0.00") : goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice == null ? new BigDecimal("0.00") : totalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice == null ? new BigDecimal("0.00") : originalPrice;
    }

    public void setGoodsCount(BigDecimal goodsCount) {
        this.goodsCount = goodsCount;
    }

    public BigDecimal getGoodsCount() {
        // This default is new BigDecimal(0), scale 0, while the price defaults are 0.00, scale 2.
        // BigDecimal.equals treats 0 and 0.00 as different, so compare these values with
        // compareTo.
        return goodsCount == null ? new BigDecimal(0) : goodsCount;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsSku(String goodsSku) {
        this.goodsSku = goodsSku;
    }

    public String getGoodsSku() {
        return goodsSku;
    }

    public void setShipPrice(BigDecimal shipPrice) {
        this.shipPrice = shipPrice;
    }

    public BigDecimal getShipPrice() {
        return shipPrice == null ? new BigDecimal("0.00") : shipPrice;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsPhoto(String goodsPhoto) {
        this.goodsPhoto = goodsPhoto;
    }

    public String getGoodsPhoto() {
        return goodsPhoto;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getRealCount() {
        // Falls back to the BigDecimal.ZERO constant, scale 0 like the goodsCount default, rather
        // than a newly built value.
        return realCount == null ? BigDecimal.ZERO : realCount;
    }

    public void setRealCount(BigDecimal realCount) {
        this.realCount = realCount;
    }
}
