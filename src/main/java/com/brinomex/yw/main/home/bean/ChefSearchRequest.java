package com.brinomex.yw.main.home.bean;

public class ChefSearchRequest {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
