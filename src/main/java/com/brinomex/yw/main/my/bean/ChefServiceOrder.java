/*
 * Carries one chef service order as a plain serializable record: buyer and service-user ids and
 * names, status, timestamps for placing, confirming, cancelling and the scheduled service, the
 * price, a menu id string, four rating scores and a comment flag, plus lists of ChefOrderCraft and
 * ChefOrderCookbook entries. Nothing is computed or validated; every setter stores its argument as
 * given and every getter returns the stored reference. Accessors for seven fields lock the
 * instance while the rest do not, and no call order is required.
 */
package com.brinomex.yw.main.my.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @描述 主厨服务订单
 */
public class ChefServiceOrder implements Serializable {

    /**
     * Fixed stream version; changing it makes previously serialized orders fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 买家id
     */
    private Long buyerId;
    /**
     * 卖家id
     */
    private Long serviceUserId;
    /**
     * 订单状态
     */
    private Integer status;
    /**
     * 下单时间
     */
    private Date addTime;

    /**
     * 买家头像
     */
    private String buyerHeadPhoto;

    /**
     * 订单确认时间
     */
    private Date confirmTime;

    /**
     * 订单取消时间
     */
    private Date serviceCancelTime;

    /**
     * 厨师服务id
     */
    private Long chefServiceId;

    // 服务名称
    private String serviceName;

    // 服务icon
    private Integer serviceType;

    /**
     * 买家（用户）名称
     */
    private String buyerUserName;

    /**
     * 主厨（用户）名称
     */
    private String serviceUserName;

    /**
     * 订单取消时间
     */
    private Date buyerCancelTime;

    /**
     * 此服务的总金额
     */
    private BigDecimal orderPrice;
    
    /**
     * 此订单对应的消息id
     */
    private Long msgId;

    /**
     * 对应的菜单的ID，多个ID号以逗号分隔
     */
    private String menuIds;

    /**
     * 订单id
     */
    private Long orderNumber;

    /**
     * 买家名称
     */
    private String buyerName;

    /**
     * 服务地址
     */
    private String serviceAddress;

    /**
     * 服务时间
     */
    private Date serviceTime;

    /**
     * 口味
     */
    private Integer taste;
    /**
     * 环境
     */
    private Integer health;
    /**
     * 准时
     */
    private Integer punctuality;
    /**
     * 服务
     */
    private Integer service;

    /**
     * 职称名称
     */
    private String typeName;

    /**
     * 是否已评论
     */
    private Boolean isComment;

    /**
     * Serializing an order also writes this list and each element, so the list and ChefOrderCraft
     * must be serializable or writing throws NotSerializableException.
     */
    private List<ChefOrderCraft> crafts;

    /**
     * Each entry carries its own orderNumber; nothing here checks that it equals this order's
     * orderNumber.
     */
    private List<ChefOrderCookbook> cookbooks;

    public String getBuyerHeadPhoto() {
        return buyerHeadPhoto;
    }

    public void setBuyerHeadPhoto(String buyerHeadPhoto) {
        this.buyerHeadPhoto = buyerHeadPhoto;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this order; it is null
     * until setCookbooks is called.
     */
    public List<ChefOrderCookbook> getCookbooks() {
        return cookbooks;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getCookbooks.
     */
    public void setCookbooks(List<ChefOrderCookbook> cookbooks) {
        this.cookbooks = cookbooks;
    }

    public List<ChefOrderCraft> getCrafts() {
        return crafts;
    }

    public void setCrafts(List<ChefOrderCraft> crafts) {
        this.crafts = crafts;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    /**
     * Date is mutable and the same instance is returned, so modifying it changes the order's
     * stored time; this holds for every Date getter in the class.
     */
    public Date getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(Date serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * The four scores taste, health, punctuality and service are nullable Integers with no range
     * check; unboxing an unset score into int throws NullPointerException.
     */
    public Integer getTaste() {
        return taste;
    }

    public void setTaste(Integer taste) {
        this.taste = taste;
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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getOrderNumber() {
        return this.orderNumber;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public Date getAddTime() {
        return this.addTime;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public Long getBuyerId() {
        return this.buyerId;
    }

    public void setServiceUserId(Long serviceUserId) {
        this.serviceUserId = serviceUserId;
    }

    public Long getServiceUserId() {
        return this.serviceUserId;
    }

    public void setIsComment(Boolean isComment) {
        this.isComment = isComment;
    }

    /**
     * Returns null until set; testing it directly in an if condition unboxes it and throws
     * NullPointerException in that case.
     */
    public Boolean getIsComment() {
        return this.isComment;
    }

    /**
     * Status is a raw Integer with no transition check, and setting it does not touch confirmTime
     * or either cancel time.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setConfirmTime(Date confirmTime) {
        this.confirmTime = confirmTime;
    }

    public Date getConfirmTime() {
        return this.confirmTime;
    }

    public void setServiceCancelTime(Date serviceCancelTime) {
        this.serviceCancelTime = serviceCancelTime;
    }

    public Date getServiceCancelTime() {
        return this.serviceCancelTime;
    }

    public void setChefServiceId(Long chefServiceId) {
        this.chefServiceId = chefServiceId;
    }

    public Long getChefServiceId() {
        return this.chefServiceId;
    }

    /**
     * Synchronized on this instance, as are the accessors for serviceType, buyerUserName,
     * serviceUserName, buyerCancelTime, orderPrice and menuIds; the other accessors take no lock,
     * so the lock orders calls only among these seven fields.
     */
    public synchronized String getServiceName() {
        return this.serviceName;
    }

    public synchronized void setServiceName(final String serviceName) {
        this.serviceName = serviceName;
    }

    public synchronized Integer getServiceType() {
        return this.serviceType;
    }

    public synchronized void setServiceType(final Integer serviceType) {
        this.serviceType = serviceType;
    }

    public synchronized String getBuyerUserName() {
        return this.buyerUserName;
    }

    public synchronized void setBuyerUserName(final String buyerUserName) {
        this.buyerUserName = buyerUserName;
    }

    public synchronized String getServiceUserName() {
        return this.serviceUserName;
    }

    public synchronized void setServiceUserName(final String serviceUserName) {
        this.serviceUserName = serviceUserName;
    }

    /**
     * buyerCancelTime and serviceCancelTime are separate fields set independently, and neither
     * setter changes status.
     */
    public synchronized Date getBuyerCancelTime() {
        return this.buyerCancelTime;
    }

    public synchronized void setBuyerCancelTime(final Date buyerCancelTime) {
        this.buyerCancelTime = buyerCancelTime;
    }

    /**
     * Kept at whatever scale the caller gave; compare prices with compareTo, since
     * BigDecimal.equals treats 10.0 and 10.00 as unequal.
     */
    public synchronized BigDecimal getOrderPrice() {
        return this.orderPrice;
    }

    public synchronized void setOrderPrice(final BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public synchronized String getMenuIds() {
        return this.menuIds;
    }

    /**
     * Kept as one string exactly as supplied; this class neither splits the ids nor checks their
     * format, so an empty or null value passes through unchanged.
     */
    public synchronized void setMenuIds(final String menuIds) {
        this.menuIds = menuIds;
    }

	public Long getMsgId() {
		return msgId;
	}

	public void setMsgId(Long msgId) {
		this.msgId = msgId;
	}
}
