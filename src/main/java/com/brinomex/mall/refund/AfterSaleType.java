/*
 * Holds the Bundle key and the two after-sale type values, refund and return, that are passed
 * between these screens.
 */
package com.brinomex.mall.refund;

public class AfterSaleType {
    /**
     * TAG
     */
    public final static String KEY = "AfterSaleType";

    /**
     * 售后类型: 退款
     */
    public final static int REFUND = 1;

    /**
     * 售后类型: 退货
     */
    public final static int SALES_RETURN = 2;

}
