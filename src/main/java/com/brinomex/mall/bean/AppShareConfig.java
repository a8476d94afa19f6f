package com.brinomex.mall.bean;

public class AppShareConfig {
    private String title;
    private String content;
    private String logPhoto;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLogPhoto() {
        return logPhoto;
    }

    public String getUrl() {
        return url;
    }
}
