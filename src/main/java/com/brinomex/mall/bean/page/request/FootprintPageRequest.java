/*
 * Extends PageRequest with a dayTime value, kept as a plain String with no parsing or format
 * check.
 */
package com.brinomex.mall.bean.page.request;

public class FootprintPageRequest extends PageRequest {

    private String dayTime;

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }
}
