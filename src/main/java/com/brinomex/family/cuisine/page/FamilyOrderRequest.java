/*
 * Carries the filters for an order search on top of PageRequest: buyer id, service user id and
 * status. All three are boxed types, so any of them can stay null when it is not set.
 */
package com.brinomex.family.cuisine.page;

import com.brinomex.mall.bean.page.request.PageRequest;

/**
 * 搜索订单, 网络参数
 */

public class FamilyOrderRequest extends PageRequest {
    private Long buyerId;
    private Long serviceUserId;
    private Integer status;

    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public Long getServiceUserId() {
        return serviceUserId;
    }

    public void setServiceUserId(Long serviceUserId) {
        this.serviceUserId = serviceUserId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
