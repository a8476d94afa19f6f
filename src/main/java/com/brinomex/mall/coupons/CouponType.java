/*
 * Integer codes for coupon kinds, as stored in SellerStoreCoupon's couponType.
 */
package com.brinomex.mall.coupons;

/**
 * 优惠卷类型
 */
public class CouponType {
    public static final int PLATFORM = 1;
    public static final int STORE = 2;
}
