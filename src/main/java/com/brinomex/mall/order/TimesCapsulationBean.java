package com.brinomex.mall.order;

public class TimesCapsulationBean {
    private int days;
    private String selectTime;
    private double discount;

    public void setDays(int days) {
        this.days = days;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
