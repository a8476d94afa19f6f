/*
 * Posts a ToPayOrderform to "orderform/payOrder" and takes the reply as a plain String. The body
 * on success goes to onPayCode, which PayActivity passes to the payment channel it launches. A
 * failure message goes to onPayMsg. List responses do nothing.
 */
package com.brinomex.mall.pay;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * <p>Description: 支付<p>
 */
public class PayPresenter extends OkBasePresenter<ToPayOrderform, String> {

    private IPayView iPayView;

    public PayPresenter(IPayView iPayView) {
        super(iPayView);
        this.iPayView = iPayView;
    }

    @Override
    public OkBaseModel<ToPayOrderform, String> bindModel() {
        return new OkSimpleModel<>("orderform/payOrder", this);
    }

    @Override
    public Class<String> transformationClass() {
        // Declaring String keeps the response body as raw text for the payment launchers.
        return String.class;
    }

    @Override
    public void onOkSuccess(String responseVo) {
        iPayView.onPayCode(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iPayView.onPayMsg(msg);
    }

}
