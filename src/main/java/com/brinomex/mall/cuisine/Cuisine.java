package com.brinomex.mall.cuisine;

import java.io.Serializable;

public class Cuisine implements Serializable {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
