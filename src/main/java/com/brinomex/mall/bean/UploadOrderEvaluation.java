package com.brinomex.mall.bean;

import java.io.Serializable;

public class UploadOrderEvaluation implements Serializable {
    private OrderEvaluation orderEvaluation;

    public OrderEvaluation getOrderEvaluation() {
        return orderEvaluation;
    }
}
