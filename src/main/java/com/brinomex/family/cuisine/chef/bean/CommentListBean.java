/*
 * Serializable holder for one row of a comment list: an order's number and times, buyer and
 * service parties, service name and type, status and comment flag. Every getter returns its field
 * as stored, so any of them can be null and none applies a default.
 */
package com.brinomex.family.cuisine.chef.bean;

import java.io.Serializable;

public class CommentListBean implements Serializable {

    /**
     * Every time field in this class is a String, returned without parsing or formatting.
     */
    private String addTime;
    private String buyerCancelTime;
    /**
     * buyerId, chefServiceId and serviceUserId are boxed Longs, null when unset.
     */
    private Long buyerId;
    private String buyerUserName;
    private Long chefServiceId;
    private String confirmTime;
    /**
     * Exposed as getComment and setComment; the getter returns the boxed value, so code that
     * unboxes it must handle null, unlike CommentInfoBean.isCommented, which reads null as false.
     */
    private Boolean isComment;
    private Long orderNumber;
    private String serviceCancelTime;
    private String serviceName;
    /**
     * serviceType and status are boxed Integers passed through exactly as stored, and null when
     * unset.
     */
    private Integer serviceType;
    private Long serviceUserId;
    private String serviceUserName;
    private Integer status;
    private String typeName;

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public String getBuyerCancelTime() {
        return buyerCancelTime;
    }

    public void setBuyerCancelTime(String buyerCancelTime) {
        this.buyerCancelTime = buyerCancelTime;
    }

    public Boolean getComment() {
        return isComment;
    }

    public void setComment(Boolean comment) {
        isComment = comment;
    }

    public Long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getServiceCancelTime() {
        return serviceCancelTime;
    }

    public void setServiceCancelTime(String serviceCancelTime) {
        this.serviceCancelTime = serviceCancelTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public void setBuyerUserName(String buyerUserName) {
        this.buyerUserName = buyerUserName;
    }

    public Long getServiceUserId() {
        return serviceUserId;
    }

    public void setServiceUserId(Long serviceUserId) {
        this.serviceUserId = serviceUserId;
    }

    public Long getChefServiceId() {
        return chefServiceId;
    }

    public void setChefServiceId(Long chefServiceId) {
        this.chefServiceId = chefServiceId;
    }

    public String getServiceUserName() {
        return serviceUserName;
    }

    public void setServiceUserName(String serviceUserName) {
        this.serviceUserName = serviceUserName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
