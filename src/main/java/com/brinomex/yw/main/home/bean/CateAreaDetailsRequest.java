/*
 * A paged request that narrows comment queries by comment type and by the service worker they
 * belong to, adding both filters to the paging fields of PageRequest.
 */
package com.brinomex.yw.main.home.bean;

import com.brinomex.mall.bean.page.request.PageRequest;

public class CateAreaDetailsRequest extends PageRequest {
    /*
    名称（中文） dbField
    评论类型（1 订单评论，2 门店评论）   commentType
    服务人员id  serviceUserId
     */
    private Integer commentType;
    private Long serviceUserId;

    public Integer getCommentType() {
        return commentType;
    }

    public void setCommentType(Integer commentType) {
        this.commentType = commentType;
    }

    public Long getServiceUserId() {
        return serviceUserId;
    }

    public void setServiceUserId(Long serviceUserId) {
        this.serviceUserId = serviceUserId;
    }
}
