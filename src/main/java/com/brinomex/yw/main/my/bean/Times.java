package com.brinomex.yw.main.my.bean;

/**
 * The hour field holds fractional hours, so 11.5 means 11:30, as in text.
 */
public class Times {
    /**
     * hour : 11.5
     * text : 1月2号 周日 中午11:30
     */
    public double hour;
    public String text;
}
