/*
 * Calls the chef/finishService endpoint and reads the reply as a plain String. The reply, or the
 * failure message, goes to the view's onResult under the tag CloseServicePreseter, with true for
 * success and false for failure.
 */
package com.brinomex.yw.main.task;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class CloseServicePreseter extends OkBasePresenter<String,String> {
    /**
     * Stored so the success and failure callbacks both report to the same view.
     */
    private IOkBaseView mIOkBaseView;

    public CloseServicePreseter(IOkBaseView baseView) {
        super(baseView);
        mIOkBaseView = baseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<String,String> bindModel() {
        return new OkSimpleModel<>("chef/finishService",this);
    }


    @Override
    public void onOkSuccess(String orderDetail) {
        mIOkBaseView.onResult(getClass().getSimpleName(), orderDetail, true);
    }

    @Override
    public void onOkFailed(String msg) {
        mIOkBaseView.onResult(getClass().getSimpleName(), msg, false);
    }
}
