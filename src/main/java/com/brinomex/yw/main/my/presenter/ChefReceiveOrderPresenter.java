/*
 * Sends a chef's take-order request to chefServiceOrder/takeOrder through the model built in
 * bindModel and reports the raw String reply to the view. Success and failure share one onResult
 * callback and are told apart only by its boolean flag.
 */
package com.brinomex.yw.main.my.presenter;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * 厨师是否接收订单
 */
public class ChefReceiveOrderPresenter extends OkBasePresenter<String, String> {

    private IOkBaseView iOkBaseView;

    public ChefReceiveOrderPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        iOkBaseView = iBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("chefServiceOrder/takeOrder", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        iOkBaseView.onResult(null, responseVo, true);
    }

    @Override
    public void onOkFailed(String msg) {
        // On failure the error message takes the place of the response body.
        iOkBaseView.onResult(null, msg, false);
    }

}
