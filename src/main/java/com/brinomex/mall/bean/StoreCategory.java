package com.brinomex.mall.bean;

public class StoreCategory {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
