package com.brinomex.mall.im;

public class StoreService {
    private String serviceId;
    private String name;

    public String getServiceId() {
        return serviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
