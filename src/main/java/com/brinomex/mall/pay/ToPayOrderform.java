package com.brinomex.mall.pay;

import java.util.List;

public class ToPayOrderform {
    private String payType;
    private List<Long> orderNumbers;
    private Integer channel;

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setOrderNumbers(List<Long> orderNumbers) {
        this.orderNumbers = orderNumbers;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }
}
