package com.brinomex.mall.logistic;

import java.io.Serializable;

public class ShipCompany implements Serializable {
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }
}
