/*
 * Submits an after-sale application by posting an OrderformReturn to "orderformreturn/apply". It
 * reads the reply as a plain String and forwards the outcome to the view's onResult.
 */
package com.brinomex.mall.refund;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class ApplyAfterSalePresenter extends OkBasePresenter<OrderformReturn, String> {
    private IOkBaseView iBaseView;

    public ApplyAfterSalePresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    public OkBaseModel<OrderformReturn, String> bindModel() {
        return new OkSimpleModel<>("orderformreturn/apply", this);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // The success tag is this class's simple name; on failure the message serves as both tag
        // and text.
        iBaseView.onResult(getClass().getSimpleName(), responseVo, true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iBaseView.onResult(msg, msg, false);
    }
}
