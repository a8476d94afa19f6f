package com.brinomex.mall.im;

/**
 * The IM account (userId) and its user sig (using).
 */
public class IMInfo {
    private String userId;
    private String using;

    public String getUserId() {
        return userId;
    }

    public String getUsing() {
        return using;
    }
}
