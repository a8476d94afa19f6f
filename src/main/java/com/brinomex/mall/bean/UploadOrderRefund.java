package com.brinomex.mall.bean;

public class UploadOrderRefund {
    private Long orderNumber;
    private String returnReason;
    private String buyerReturnContext;

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public void setBuyerReturnContext(String buyerReturnContext) {
        this.buyerReturnContext = buyerReturnContext;
    }
}
