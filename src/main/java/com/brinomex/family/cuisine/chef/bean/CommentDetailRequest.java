/*
 * Serializable holder for one comment submission: text, attachment URLs, a video id, four integer
 * ratings, and the service, menu and order ids. Every getter returns its field as stored, so unset
 * values come back null rather than defaulted. The field names match those of
 * CommentInfoBean.CscBean, so values can be copied field by field.
 */
package com.brinomex.family.cuisine.chef.bean;

import java.io.Serializable;
import java.util.List;

public class CommentDetailRequest implements Serializable{

    private String comment;

    private List<String> accessoryUrl;

    /**
     * The four ratings are boxed Integers; null means not set, and unboxing an unset one throws
     * NullPointerException.
     */
    private Integer health;

    private Integer punctuality;

    private Integer service;

    /**
     * serviceId, servicemenuId and orderNumber are boxed Longs that stay null until set.
     */
    private Long serviceId;

    private Long servicemenuId;

    private Integer taste;

    private String videoId;

    private Long orderNumber;

    public Long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public List<String> getAccessoryUrl() {
        return accessoryUrl;
    }

    public void setAccessoryUrl(List<String> accessoryUrl) {
        this.accessoryUrl = accessoryUrl;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getHealth() {
        return health;
    }

    public void setHealth(Integer health) {
        this.health = health;
    }

    public Integer getPunctuality() {
        return punctuality;
    }

    public void setPunctuality(Integer punctuality) {
        this.punctuality = punctuality;
    }

    public Integer getService() {
        return service;
    }

    public void setService(Integer service) {
        this.service = service;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public Long getServicemenuId() {
        return servicemenuId;
    }

    public void setServicemenuId(Long servicemenuId) {
        this.servicemenuId = servicemenuId;
    }

    public Integer getTaste() {
        return taste;
    }

    public void setTaste(Integer taste) {
        this.taste = taste;
    }
}
