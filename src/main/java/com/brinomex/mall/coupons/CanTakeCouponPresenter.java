/*
 * Posts a CouponPageRequest to "userCoupon/listAllowedCoupon", parses the reply as CouponPage and
 * hands only its list to the ICouponView; failure messages go to onCouponFail.
 */
package com.brinomex.mall.coupons;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.CouponPage;
import com.brinomex.mall.bean.page.request.CouponPageRequest;

public class CanTakeCouponPresenter extends OkBasePresenter<CouponPageRequest, CouponPage> {
    private ICouponView iCouponView;

    public CanTakeCouponPresenter(ICouponView iCouponView) {
        super(iCouponView);
        this.iCouponView = iCouponView;
    }

    @Override
    public Class<CouponPage> transformationClass() {
        return CouponPage.class;
    }

    @Override
    public OkBaseModel<CouponPageRequest, CouponPage> bindModel() {
        return new OkSimpleModel<>("userCoupon/listAllowedCoupon", this);
    }

    @Override
    public void onOkSuccess(CouponPage responseVo) {
        // Other fields of the page wrapper are dropped; the list may be null, which CouponFragment
        // handles.
        iCouponView.onCouponList(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iCouponView.onCouponFail(msg);
    }
}
