package com.brinomex.family.cuisine;

public class GetUserWarningInfoRequest {
    private Integer status;

    public void setStatus(Integer status) {
        this.status = status;
    }
}
