/*
 * Sends a chef's order cancellation to chefServiceOrder/buyerCancel through the model built in
 * bindModel and reports the raw String reply to the view. Success and failure share one onResult
 * callback and are told apart only by its boolean flag.
 */
package com.brinomex.yw.main.my.presenter;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * 厨师取消订单
 */
public class ChefCancelOrderPresenter extends OkBasePresenter<String, String> {

    private IOkBaseView iOkBaseView;

    public ChefCancelOrderPresenter(IOkBaseView iBaseView) {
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
        // The first argument is null, so the view cannot identify this presenter from the tag.
        iOkBaseView.onResult(null, responseVo, true);
    }

    @Override
    public void onOkFailed(String msg) {
        iOkBaseView.onResult(null, msg, false);
    }

}
