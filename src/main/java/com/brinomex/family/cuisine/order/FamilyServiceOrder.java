/*
 * Request body for placing a family service order, sent by OrderFamilyServicePresenter to the
 * order endpoint. It carries the buyer and service user ids, the chosen chef service, menu ids,
 * the price, an optional message id, the buyer's name, the chosen dishes and crafts, and the
 * service address and time. It has no logic beyond getters and setters.
 */
package com.brinomex.family.cuisine.order;

import com.brinomex.yw.main.my.bean.Cookbook;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Serializing an instance also serializes the cookbooks and crafts lists, so their elements must
 * be serializable as well.
 */
public class FamilyServiceOrder implements Serializable {

    /**
     * The ids are boxed Longs, so an unset id stays null instead of 0.
     */
    private Long buyerId;
    private Long serviceUserId;
    private Long chefServiceId;
    /**
     * Menu ids are kept as one string, not as a list.
     */
    private String menuIds;
    /**
     * BigDecimal keeps the price exact, without binary floating-point rounding.
     */
    private BigDecimal orderPrice;
    private Long msgId;
    private String buyerName;
    private List<Cookbook> cookbooks;
    private String serviceAddress;
    /**
     * The service time is kept as plain text, unparsed.
     */
    private String serviceTime;
    private List<Cookbook> crafts;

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

    public Long getChefServiceId() {
        return chefServiceId;
    }

    public void setChefServiceId(Long chefServiceId) {
        this.chefServiceId = chefServiceId;
    }

    public String getMenuIds() {
        return menuIds;
    }

    public void setMenuIds(String menuIds) {
        this.menuIds = menuIds;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public List<Cookbook> getCookbooks() {
        return cookbooks;
    }

    public void setCookbooks(List<Cookbook> cookbooks) {
        this.cookbooks = cookbooks;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public List<Cookbook> getCrafts() {
        return crafts;
    }

    public void setCrafts(List<Cookbook> crafts) {
        this.crafts = crafts;
    }
}
