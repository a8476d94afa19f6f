package com.brinomex.mall.bean;

/**
 * content is the JSON text of a List<LogisticsCotent>.
 */
public class LogisticsInformation {
    private String content;

    public String getContent() {
        return content;
    }
}
