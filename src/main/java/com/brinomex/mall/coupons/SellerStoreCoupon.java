/*
 * Serializable holder for one coupon. It is used in the lists delivered to ICouponView and as the
 * request type of TakeCouponPresenter. Some getters replace null with a default so display code
 * can use them directly: price reads as zero, inventory as 0 and the selection flag as false. The
 * other getters return null when their field is unset.
 */
package com.brinomex.mall.coupons;

import java.io.Serializable;
import java.math.BigDecimal;

public class SellerStoreCoupon implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;


    private Long id;            // 优惠卷ID

    private Long couponId;      // 若是领取的 则是优惠列表ID

    private String title;       // 标题

    private String content;     // 描述

    /**
     * Expected values are CouponType.PLATFORM (1) and CouponType.STORE (2), but nothing here
     * checks them.
     */
    private Integer couponType;  // 优惠卷类型 ( 1: 领取的平台优惠卷, 2: 领取的店铺优惠卷)

    private String validTimeStart; // 开始时间

    private String validTimeEnd;   // 结束时间

    private BigDecimal price;    // 优惠价

    private BigDecimal requirePrice; // 使用条件

    private Integer inventory;
    private Integer takeLimit;

    private Long storeId;

    private Integer type;

    //选中状态
    private Boolean isCheck;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public Long getCouponId() {
        return couponId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getCouponType() {
        return couponType;
    }

    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }

    public void setValidTimeStart(String validTimeStart) {
        this.validTimeStart = validTimeStart;
    }

    public String getValidTimeStart() {
        return validTimeStart;
    }

    public void setValidTimeEnd(String validTimeEnd) {
        this.validTimeEnd = validTimeEnd;
    }

    public String getValidTimeEnd() {
        return validTimeEnd;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getPrice() {
        // When price is unset, each call returns a new zero BigDecimal. Compare results with
        // compareTo, because equals also checks scale, so 0 and 0.00 are not equal.
        return price == null ? new BigDecimal(0) : price;
    }

    public void setRequirePrice(BigDecimal requirePrice) {
        this.requirePrice = requirePrice;
    }

    public BigDecimal getRequirePrice() {
        // Unlike getPrice, this returns null when unset, so callers must check it before comparing
        // amounts.
        return requirePrice;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public Integer getInventory() {
        // A null inventory reads as 0, so unboxing the result never throws.
        return inventory == null ? 0 : inventory;
    }

    public void setTakeLimit(Integer takeLimit) {
        this.takeLimit = takeLimit;
    }

    public Integer getTakeLimit() {
        // This may return null, and unboxing a null throws NullPointerException.
        return takeLimit;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    public Boolean getCheck() {
        // This is a UI selection flag, and null, as on a new object, reads as false.
        return isCheck == null ? false : isCheck;
    }

    public void setCheck(Boolean check) {
        isCheck = check;
    }
}
