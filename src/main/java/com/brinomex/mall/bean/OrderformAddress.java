package com.brinomex.mall.bean;

import java.io.Serializable;

public class OrderformAddress implements Serializable {
    private String userName;
    private String phone;
    private String areaInfo;
    private String address;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public String getAddress() {
        return address;
    }
}
