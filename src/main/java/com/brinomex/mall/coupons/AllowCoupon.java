/*
 * Reply of the allowed-coupon request, holding two SellerStoreCoupon lists: platform coupons and
 * store coupons. Either may be null, and ChooseCouponActivity checks for both null and empty.
 */
package com.brinomex.mall.coupons;

import java.util.List;

public class AllowCoupon {
    private List<SellerStoreCoupon> platformCoupon;
    private List<SellerStoreCoupon> sellerStoreCoupon;

    public List<SellerStoreCoupon> getPlatformCoupon() {
        return platformCoupon;
    }

    public void setPlatformCoupon(List<SellerStoreCoupon> platformCoupon) {
        this.platformCoupon = platformCoupon;
    }

    public List<SellerStoreCoupon> getSellerStoreCoupon() {
        return sellerStoreCoupon;
    }

    public void setSellerStoreCoupon(List<SellerStoreCoupon> sellerStoreCoupon) {
        this.sellerStoreCoupon = sellerStoreCoupon;
    }
}
