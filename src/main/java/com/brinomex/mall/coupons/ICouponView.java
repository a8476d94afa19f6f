/*
 * Callbacks the coupon list presenters use to deliver either a coupon list or an error message.
 */
package com.brinomex.mall.coupons;

import com.android.xutils.mvp.okhttp.OkBaseView;

import java.util.List;

public interface ICouponView extends OkBaseView {
    void onCouponList(List<SellerStoreCoupon> sellerStoreCoupons);
    void onCouponFail(String msg);
}
