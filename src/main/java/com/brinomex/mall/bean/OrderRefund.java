package com.brinomex.mall.bean;

public class OrderRefund {
    private Long orderNumber;

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }
}
