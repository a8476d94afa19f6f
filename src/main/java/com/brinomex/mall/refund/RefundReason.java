package com.brinomex.mall.refund;

import java.io.Serializable;

public class RefundReason implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
