/*
 * Holds the integer codes for order states, plus a string key under which a state code can be
 * passed. The codes are not consecutive, and the negative and 1000 values sit outside the 0 to 60
 * range.
 */
package com.brinomex.mall.order;

/**
 * OrderStates
 */
public class OrderStates {

    public static final String ORDER_STATE_KEY = "orderKey";
    public static final int CANCEL_ORDER = 0;
    public static final int WAIT_PAY = 10;
    public static final int WAIT_WEIGH = 5;
    public static final int HAVE_PAY = 20;
    public static final int APPLY_REFUND = 25;
    public static final int HAVE_SEND_GOODS = 30;
    public static final int APPLY_RETURN_GOODS = 35;
    public static final int HAVE_RECEIVE = 40;
    public static final int HAVE_EVALUATE = 50;
    public static final int ORDER_FINISH = 60;
    public static final int SHARE = -101;
    public static final int NONE = -100;
    public static final int SERVICE_STATE = 1000;




}
