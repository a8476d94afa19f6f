/*
 * Serializable bean for one after-sale record, with order, buyer, store, shipping, reason and
 * seller-refusal fields and plain getters and setters. Only getReturnStatus and getRetryCount
 * change what they return, giving 0 in place of null; every other getter can return null. Times
 * are mixed: addTime and updateTime are strings, while sendGoodsTime is a Date.
 */
package com.brinomex.mall.refund;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderformReturn implements Serializable {
    /**
     * Fixed so serialized instances stay readable after compatible field changes; changing it
     * makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Numeric order number. orderNumberStr holds a separate string form, and neither setter
     * updates the other.
     */
    private Long orderNumber;//订单号
    private String addTime;//创建时间
    private Long userId;//买家ID
    private String updateTime;//修改时间

    private Long returnStatus;//退货状态
    private BigDecimal returnPrice;//退款金额
    private Long storeId;//商家ID
    private Integer retryCount;//重试次数

    private String shipCompany;//运输公司
    private String shipCode;//运单编号
    private Date sendGoodsTime;//发货时间

    private Integer returnType;//退货退款标志（1退款，2退货退款）

    /**
     * Held as one String; this class does not split it into separate URLs.
     */
    private String photoUrls;//图片
    /**
     * returnReasonId and returnReason are set independently; nothing here keeps the id and its
     * description in step.
     */
    private Long returnReasonId;//退货原因id

    private String buyerReturnContext;//买家退货说明
    private String sellerRefuseContext;//商家拒绝原因

    private String returnReason;//退货原因descript
    private String storeName;

    private String orderNumberStr;
    private String shipCompanyName;

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getOrderNumber() {
        return orderNumber;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setReturnStatus(Long returnStatus) {
        this.returnStatus = returnStatus;
    }

    public Long getReturnStatus() {
        // When no status was set this returns 0L instead of null, so callers can compare or unbox
        // it without a null check; setReturnStatus(null) also reads back as 0.
        return returnStatus == null ? 0 : returnStatus;
    }

    public void setReturnPrice(BigDecimal returnPrice) {
        this.returnPrice = returnPrice;
    }

    public BigDecimal getReturnPrice() {
        // Stays a BigDecimal, so an amount keeps its scale when shown with toString, for example
        // 12.50 rather than 12.5.
        return returnPrice;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    public Integer getRetryCount() {
        // Follows the same rule as getReturnStatus: an unset retry count reads back as 0.
        return retryCount == null ? 0 : retryCount;
    }

    public void setShipCompany(String shipCompany) {
        this.shipCompany = shipCompany;
    }

    public String getShipCompany() {
        return shipCompany;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public String getShipCode() {
        return shipCode;
    }

    public void setSendGoodsTime(Date sendGoodsTime) {
        this.sendGoodsTime = sendGoodsTime;
    }

    public Date getSendGoodsTime() {
        return sendGoodsTime;
    }

    public void setReturnType(Integer returnType) {
        this.returnType = returnType;
    }

    public Integer getReturnType() {
        // Unlike the two getters above, this returns null when unset, so unboxing it to int can
        // throw NullPointerException.
        return returnType;
    }

    public void setPhotoUrls(String photoUrls) {
        this.photoUrls = photoUrls;
    }

    public String getPhotoUrls() {
        return photoUrls;
    }

    public void setReturnReasonId(Long returnReasonId) {
        this.returnReasonId = returnReasonId;
    }

    public Long getReturnReasonId() {
        return returnReasonId;
    }

    public void setBuyerReturnContext(String buyerReturnContext) {
        this.buyerReturnContext = buyerReturnContext;
    }

    public String getBuyerReturnContext() {
        return buyerReturnContext;
    }

    public void setSellerRefuseContext(String sellerRefuseContext) {
        this.sellerRefuseContext = sellerRefuseContext;
    }

    public String getSellerRefuseContext() {
        return sellerRefuseContext;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOrderNumberStr() {
        return orderNumberStr;
    }

    public void setOrderNumberStr(String orderNumberStr) {
        this.orderNumberStr = orderNumberStr;
    }

    public String getShipCompanyName() {
        return shipCompanyName;
    }

    public void setShipCompanyName(String shipCompanyName) {
        this.shipCompanyName = shipCompanyName;
    }
}
