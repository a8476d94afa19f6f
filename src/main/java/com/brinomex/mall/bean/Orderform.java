/*
 * Describes one order and also carries paging parameters, because it extends PageRequest and can
 * serve as a query object as well as a record. It holds identifiers (numeric order number, a
 * second order number kept as a string, payment order number and uuid), the status code, and
 * timestamps kept as strings. It also holds money totals, the user and store it belongs to, and
 * the delivery address, both as an id and as a loaded OrderformAddress. The rest is the line
 * items, a delivery time window, and a deduction amount with its description. The money getters,
 * getStatus and getOpened substitute defaults for null; every other getter returns the stored
 * value, null included.
 */
package com.brinomex.mall.bean;

import com.brinomex.mall.bean.page.request.PageRequest;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class Orderform extends PageRequest implements Serializable {
    /**
     * An explicit serial version keeps the serialized form's identity from depending on the
     * default hash the runtime would compute from the class shape.
     */
    private static final long serialVersionUID = 1L;
    private Long orderNumber;
    //禁毒平台订单编号
    private String bzOrderNumber;
    //0待提交（保存），10待审核，20待配货，30待配送，40待收获、待付款：购买成功，50交易成功，51已收货，点击点评，60已评价 65：用户取消，70：系统取消订单
    private Integer status;
    //订单创建时间
    private String addTime;
    //已支付订单号
    private Long payOrderNumber;
    //已支付订单支付时间
    private String payOrderTime;
    //订单总金额--商品价格总和
    private BigDecimal totalPrice;
    //订单原总金额--商品原价总和
    private BigDecimal originalPrice;
    //订单总金额--暂保存 运费
    private BigDecimal shipPrice;
    private String uuid;
    //订单是否已删除
    private Boolean isDelete;
    //用户id
    private Long userId;
    //所属店铺id
    private Long storeId;
    //所属店铺名称
    private String storeName;
    //订单地址id
    private Long orderAddressId;

    /**
     * Both this list and goodsUnvaluedList hold OrderformItem, and nothing here links or fills one
     * from the other, so each has to be set on its own and each is null until then.
     */
    private List<OrderformItem> items;
    private List<OrderformItem> goodsUnvaluedList;

    private OrderformAddress orderformAddress;

    /**
     * The delivery window bounds are kept as strings; no format and no start-before-end ordering
     * is checked here.
     */
    private String deliveryStartTime;
    private String deliveryEndTime;
    //修改配送时间之前所属时间组
    private String userGroup;
    // 扣减的金额
    private BigDecimal deductedPrice;
    // 扣减的描述
    private String deductedDescription;

    /**
     * Accessors are named getOpened and setOpened rather than after the field, so bean tools that
     * derive property names from accessors see a property called opened.
     */
    private Boolean isOpened;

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

    public String getBzOrderNumber() {
        return bzOrderNumber;
    }

    public void setBzOrderNumber(String bzOrderNumber) {
        this.bzOrderNumber = bzOrderNumber;
    }

    /**
     * These accessors keep the is prefix in their names, so bean introspection sees a property
     * called isDelete; unlike getOpened, the getter returns null when unset.
     */
    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        // An unset status reads as -1, so it can be told apart from a stored 0.
        return status == null ? -1 : status;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getTotalPrice() {
        // For example, an order with no totalPrice set reads 0.00 here, and adding a shipPrice of
        // 5.00 gives 5.00 instead of throwing a NullPointerException.
        return totalPrice == null ? new BigDecimal("0.00") : totalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice == null ? new BigDecimal("0.00") : originalPrice;
    }

    public void setShipPrice(BigDecimal shipPrice) {
        this.shipPrice = shipPrice;
    }

    public BigDecimal getShipPrice() {
        return shipPrice == null ? new BigDecimal("0.00") : shipPrice;
    }

    public void setPayOrderTime(String payOrderTime) {
        this.payOrderTime = payOrderTime;
    }

    public String getPayOrderTime() {
        return payOrderTime;
    }

    public void setPayOrderNumber(Long payOrderNumber) {
        this.payOrderNumber = payOrderNumber;
    }

    public Long getPayOrderNumber() {
        return payOrderNumber;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setOrderAddressId(Long orderAddressId) {
        this.orderAddressId = orderAddressId;
    }

    public Long getOrderAddressId() {
        return orderAddressId;
    }

    public List<OrderformItem> getItems() {
        return items;
    }

    public void setItems(List<OrderformItem> items) {
        this.items = items;
    }

    public OrderformAddress getOrderformAddress() {
        return orderformAddress;
    }

    public void setOrderformAddress(OrderformAddress orderformAddress) {
        this.orderformAddress = orderformAddress;
    }

    public List<OrderformItem> getGoodsUnvaluedList() {
        return goodsUnvaluedList;
    }

    public void setGoodsUnvaluedList(List<OrderformItem> goodsUnvaluedList) {
        this.goodsUnvaluedList = goodsUnvaluedList;
    }

    public String getDeliveryStartTime() {
        return deliveryStartTime;
    }

    public void setDeliveryStartTime(String deliveryStartTime) {
        this.deliveryStartTime = deliveryStartTime;
    }

    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public void setDeliveryEndTime(String deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public BigDecimal getDeductedPrice() {
        // Unlike the other money getters, returns null when no deduction was set, so it needs a
        // null check before any arithmetic.
        return deductedPrice;
    }

    public void setDeductedPrice(BigDecimal deductedPrice) {
        this.deductedPrice = deductedPrice;
    }

    public String getDeductedDescription() {
        return deductedDescription;
    }

    public void setDeductedDescription(String deductedDescription) {
        this.deductedDescription = deductedDescription;
    }

    public Boolean getOpened() {
        // null reads as false, so only an explicit true counts as opened.
        return isOpened == null ? false : isOpened;
    }

    public void setOpened(Boolean opened) {
        isOpened = opened;
    }
}
