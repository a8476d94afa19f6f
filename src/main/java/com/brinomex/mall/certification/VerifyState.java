/*
 * Integer codes for a UserVerify approval status, with their display labels.
 */
package com.brinomex.mall.certification;

/**
 * 实名认证状态
 */

public class VerifyState {

    // 已认证
    public static final int AGREE_VERIFY = 20;

    // 没有认证
    public static final int NO_VERIFY = -1;

    // 拒绝认证
    public static final int REFUSE_VERIFY = 0;

    // 申请认证
    public static final int APPLY_VERIFY = 10;

    /**
     * Maps each code to its label, e.g. 10 gives "认证中"; any other value gives an empty string.
     */
    public static String verifyDescription(int verifyState) {
        return AGREE_VERIFY == verifyState ? "已认证"
                : NO_VERIFY == verifyState ? "未认证"
                : APPLY_VERIFY == verifyState ? "认证中"
                : verifyState == REFUSE_VERIFY ? "认证失败"
                : "";
    }


}
