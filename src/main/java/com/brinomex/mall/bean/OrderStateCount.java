/*
 * Carries order totals per state: waiting for payment, paid, shipped, receipt confirmed, reviewed,
 * cancelled and waiting for weighing. Each state is a nullable Integer with a plain setter. Five
 * of the getters replace null with 0, so a caller can unbox them straight into int.
 * getOrderWaitPay and getOrderCancel return the raw field, so those two can hand back null and
 * need a check before unboxing or adding.
 */
package com.brinomex.mall.bean;

import java.io.Serializable;

/*
 * 订单统计实体类
 */
public class OrderStateCount implements Serializable {
    //下单未付款的订单数量
    private Integer orderWaitPay;
    //已经付款的订单数量
    private Integer orderAlreadyPay;
    //已经发货的订单数量
    private Integer orderAlreadySend;
    //已经确认收货的订单数量
    private Integer orderConfirmReceipt;
    //已经评价的订单数量
    private Integer orderAlreadyComment;
    //已经取消的订单数量
    private Integer orderCancel;
    //订单待称重
    private Integer orderWaitWeigh;


    public Integer getOrderWaitWeigh() {
        return orderWaitWeigh == null ? 0 : orderWaitWeigh;
    }

    public void setOrderWaitWeigh(Integer orderWaitWeigh) {
        this.orderWaitWeigh = orderWaitWeigh;
    }

    public Integer getOrderWaitPay() {
        // Unlike most getters here, returns the field as stored, so an unset count reads as null
        // rather than 0.
        return orderWaitPay;
    }

    public void setOrderWaitPay(Integer orderWaitPay) {
        this.orderWaitPay = orderWaitPay;
    }

    public Integer getOrderAlreadyPay() {
        return orderAlreadyPay == null ? 0 : orderAlreadyPay;
    }

    public void setOrderAlreadyPay(Integer orderAlreadyPay) {
        this.orderAlreadyPay = orderAlreadyPay;
    }

    public Integer getOrderAlreadySend() {
        return orderAlreadySend == null ? 0 : orderAlreadySend;
    }

    public void setOrderAlreadySend(Integer orderAlreadySend) {
        this.orderAlreadySend = orderAlreadySend;
    }

    public Integer getOrderConfirmReceipt() {
        return orderConfirmReceipt == null ? 0 : orderConfirmReceipt;
    }

    public void setOrderConfirmReceipt(Integer orderConfirmReceipt) {
        this.orderConfirmReceipt = orderConfirmReceipt;
    }

    public Integer getOrderAlreadyComment() {
        return orderAlreadyComment == null ? 0 : orderAlreadyComment;
    }

    public void setOrderAlreadyComment(Integer orderAlreadyComment) {
        this.orderAlreadyComment = orderAlreadyComment;
    }

    public Integer getOrderCancel() {
        // Also returns the raw field; an unset cancelled count comes back as null, not 0.
        return orderCancel;
    }

    public void setOrderCancel(Integer orderCancel) {
        this.orderCancel = orderCancel;
    }
}
