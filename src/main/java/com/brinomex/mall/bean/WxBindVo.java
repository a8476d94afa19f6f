package com.brinomex.mall.bean;

public class WxBindVo {
    private String userName;
    private String smsCode;
    private String unionid;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
