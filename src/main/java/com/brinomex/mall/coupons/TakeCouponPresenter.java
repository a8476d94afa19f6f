/*
 * Claims a coupon by posting a SellerStoreCoupon to the "userCoupon/takeCoupon" endpoint, treating
 * the response body as a plain String. Both outcomes are reported through IOkBaseView.onResult. A
 * boolean tells success from failure.
 */
package com.brinomex.mall.coupons;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * 领取优惠卷
 */
public class TakeCouponPresenter extends OkBasePresenter<SellerStoreCoupon, String> {


    private IOkBaseView iOkBaseView;

    public TakeCouponPresenter(IOkBaseView iView) {
        super(iView);
        iOkBaseView = iView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<SellerStoreCoupon, String> bindModel() {
        return new OkSimpleModel<>("userCoupon/takeCoupon", this);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkSuccess(String responseVo) {
        // The tag is this class's simple name, "TakeCouponPresenter", so a view that handles
        // several presenters can tell this result apart.
        iOkBaseView.onResult(getClass().getSimpleName(), responseVo, true);
    }

    @Override
    public void onOkFailed(String msg) {
        iOkBaseView.onResult(getClass().getSimpleName(), msg, false);
    }
}
