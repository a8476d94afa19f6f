/*
 * Fetches the user's invalid coupons from the "userCoupon/listInvalid" endpoint and passes them to
 * an ICouponView. The inherited presenter drives the request. This class supplies the model bound
 * to that path and names CouponPage as the response type. Its success and failure callbacks
 * forward either the page's list or the error message to the view.
 */
package com.brinomex.mall.coupons;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.CouponPage;
import com.brinomex.mall.bean.page.request.CouponPageRequest;

public class CouponInvalidListPresenter extends OkBasePresenter<CouponPageRequest, CouponPage> {

    /**
     * Kept apart from the reference handed to super, so the callbacks can call coupon-specific
     * view methods without a cast.
     */
    private ICouponView iCouponView;

    public CouponInvalidListPresenter(ICouponView iView) {
        super(iView);
        iCouponView = iView;
    }

    @Override
    public Class<CouponPage> transformationClass() {
        return CouponPage.class;
    }

    @Override
    public OkBaseModel<CouponPageRequest, CouponPage> bindModel() {
        return new OkSimpleModel<>("userCoupon/listInvalid", this);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkSuccess(CouponPage responseVo) {
        // Only the list from the page reaches the view.
        iCouponView.onCouponList(responseVo.getList());
    }

    @Override
    public void onOkFailed(String msg) {
        iCouponView.onCouponFail(msg);
    }
}
