package com.brinomex.mall.category;

public class GoodsClass {
    private Long id;
    private String className;
    private String icon;

    public Long getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public String getIcon() {
        return icon;
    }
}
