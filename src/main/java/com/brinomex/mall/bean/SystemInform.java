package com.brinomex.mall.bean;

public class SystemInform {
    private String content;

    public String getContent() {
        return content;
    }
}
