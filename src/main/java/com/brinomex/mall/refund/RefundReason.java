package com.brinomex.mall.refund;

import java.io.Serializable;

public class RefundReason implements Serializable {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
