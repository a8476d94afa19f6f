/*
 * Review status codes for hotel applications: under review, approved, or rejected.
 */
package com.brinomex.mall.hotel;

public class HotelStatus {
    //审核中
    public static final int APPLY = 10;
    //审核成功
    public static final int SUCCESS = 20;
    //审核失败
    public static final int REFUSE = 30;
}
