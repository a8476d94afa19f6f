package com.brinomex.mall.bean;

public class SystemNotice {
    private String title;
    private String content;
    private String issueTime;
    private String location;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public String getLocation() {
        return location;
    }
}
