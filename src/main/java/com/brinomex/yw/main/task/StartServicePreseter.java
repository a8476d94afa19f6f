/*
 * Posts to the "chef/startService" endpoint through OkSimpleModel and hands the String response,
 * or the failure message, to the view's onResult.
 */
package com.brinomex.yw.main.task;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class StartServicePreseter extends OkBasePresenter<String, String> {
    private IOkBaseView mIOkBaseView;

    public StartServicePreseter(IOkBaseView iBaseView) {
        super(iBaseView);
        mIOkBaseView = iBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("chef/startService", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // The result is tagged with this class's simple name, and the boolean tells the view
        // whether the text is a response or a failure message.
        mIOkBaseView.onResult(getClass().getSimpleName(), responseVo, true);
    }

    @Override
    public void onOkFailed(String msg) {
        mIOkBaseView.onResult(getClass().getSimpleName(), msg, false);
    }
}
