package com.brinomex.yw.main.home.bean;

import com.brinomex.mall.bean.page.request.PageRequest;
import java.util.List;

/**
 * Lists comments (paging) or saves one: commentType 0 service order, 1 chef, 2 cookbook.
 */
public class CommentRequest extends PageRequest {
    private Integer commentType;
    private String commentContent;
    private Long serviceUserId;
    private Long cookbookId;
    private Long orderNumber;
    private Integer taste;
    private Integer health;
    private Integer service;
    private Integer punctuality;
    private List<String> photoUrl;

    public void setCommentType(Integer commentType) {
        this.commentType = commentType;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setServiceUserId(Long serviceUserId) {
        this.serviceUserId = serviceUserId;
    }

    public void setCookbookId(Long cookbookId) {
        this.cookbookId = cookbookId;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setTaste(Integer taste) {
        this.taste = taste;
    }

    public void setHealth(Integer health) {
        this.health = health;
    }

    public void setService(Integer service) {
        this.service = service;
    }

    public void setPunctuality(Integer punctuality) {
        this.punctuality = punctuality;
    }

    public void setPhotoUrl(List<String> photoUrl) {
        this.photoUrl = photoUrl;
    }
}
