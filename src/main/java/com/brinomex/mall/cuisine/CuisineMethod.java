package com.brinomex.mall.cuisine;

import java.io.Serializable;
import java.math.BigDecimal;

public class CuisineMethod implements Serializable {
    private Long id;
    private String name;
    private BigDecimal price;
    private boolean check;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
