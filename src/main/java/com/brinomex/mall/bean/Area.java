package com.brinomex.mall.bean;

import java.io.Serializable;

public class Area implements Serializable {
    private Long id;
    private String areaName;

    public Long getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }
}
