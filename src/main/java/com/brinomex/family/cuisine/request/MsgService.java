package com.brinomex.family.cuisine.request;

import com.brinomex.family.cuisine.service.FamilyService;

/**
 * A service request message: posted to confirm or cancel a request, and pushed back over the websocket.
 */
public class MsgService {
    private Long id;
    private Long serviceId;
    private Long buyerId;
    private Long serviceUserId;
    private Integer status;
    private FamilyService chefService;

    public void setId(Long id) {
        this.id = id;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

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

    public FamilyService getChefService() {
        return chefService;
    }
}
