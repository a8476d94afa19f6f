/*
 * Fetches the user's current coupons from the "userCoupon/list" endpoint and passes them to an
 * ICouponView. It is wired the same way as the invalid-coupon presenter and differs only in the
 * path. The success callback forwards the page's list, and the failure callback forwards the error
 * message.
 */
package com.brinomex.mall.coupons;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.CouponPage;
import com.brinomex.mall.bean.page.request.CouponPageRequest;

public class CouponListPresenter extends OkBasePresenter<CouponPageRequest, CouponPage> {

    /**
     * Typed as ICouponView so onCouponList and onCouponFail can be called directly.
     */
    private ICouponView iCouponView;

    public CouponListPresenter(ICouponView iView) {
        super(iView);
        iCouponView = iView;
    }

    @Override
    public Class<CouponPage> transformationClass() {
        return CouponPage.class;
    }

    @Override
    public OkBaseModel<CouponPageRequest, CouponPage> bindModel() {
        return new OkSimpleModel<>("userCoupon/list", this);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkSuccess(CouponPage responseVo) {
        iCouponView.onCouponList(responseVo.getList());
    }

    @Override
    public void onOkFailed(String msg) {
        iCouponView.onCouponFail(msg);
    }
}
