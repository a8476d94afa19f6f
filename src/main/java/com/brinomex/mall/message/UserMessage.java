package com.brinomex.mall.message;

public class UserMessage {
    private Long id;
    private String title;
    private String context;
    private String addTime;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }

    public String getAddTime() {
        return addTime;
    }
}
