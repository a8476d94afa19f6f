/*
 * Sends a customer's order cancellation to chefServiceOrder/buyerCancel and reports the raw String
 * reply to the view. Success and failure share one onResult callback and are told apart only by
 * its boolean flag.
 */
package com.brinomex.yw.main.my.presenter;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * 用户取消订单
 */
public class CustomerCancelOrderPresenter extends OkBasePresenter<String, String> {

    private IOkBaseView iOkBaseView;

    public CustomerCancelOrderPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        iOkBaseView = iBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("chefServiceOrder/buyerCancel", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        iOkBaseView.onResult(null, responseVo, true);
    }

    @Override
    public void onOkFailed(String msg) {
        // The tag stays null on failure, and the message replaces the body.
        iOkBaseView.onResult(null, msg, false);
    }

}
