package com.brinomex.mall.sms;

public class SmsCode {
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
