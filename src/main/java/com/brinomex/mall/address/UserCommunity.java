package com.brinomex.mall.address;

import java.io.Serializable;

public class UserCommunity implements Serializable {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
