package com.brinomex.mall.bean;

public class LogisticsCotent {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
