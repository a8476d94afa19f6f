package com.brinomex.mall.goods.sku;

import java.io.Serializable;

public class SkuValue implements Serializable {
    private Long skuValueId;
    private String skuValueName;
    private boolean check;

    public Long getSkuValueId() {
        return skuValueId;
    }

    public String getSkuValueName() {
        return skuValueName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
