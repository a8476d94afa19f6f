/*
 * Posts a ToOrderForm to "orderform/allowedCoupon" through an OkSimpleModel and parses the reply
 * as AllowCoupon, the class named by transformationClass. Results go to the IAllowCouponView
 * passed to the constructor, which is also handed to the base presenter.
 */
package com.brinomex.mall.coupons;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.ToOrderForm;

public class AllowCouponPresenter extends OkBasePresenter<ToOrderForm, AllowCoupon> {
    private IAllowCouponView iAllowCouponView;

    public AllowCouponPresenter(IAllowCouponView iAllowCouponView) {
        super(iAllowCouponView);
        this.iAllowCouponView = iAllowCouponView;
    }

    @Override
    public Class<AllowCoupon> transformationClass() {
        return AllowCoupon.class;
    }

    @Override
    public OkBaseModel<ToOrderForm, AllowCoupon> bindModel() {
        return new OkSimpleModel<>("orderform/allowedCoupon", this);
    }

    @Override
    public void onOkSuccess(AllowCoupon responseVo) {
        // The parsed reply is passed on unchanged.
        iAllowCouponView.onAllowedCoupon(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iAllowCouponView.onAllowedCouponFail(msg);
    }


    /**
     * Implementers get either the parsed coupons or a failure message for each request.
     */
    public interface IAllowCouponView extends OkBaseView {
        void onAllowedCoupon(AllowCoupon coupon);

        void onAllowedCouponFail(String msg);
    }
}
