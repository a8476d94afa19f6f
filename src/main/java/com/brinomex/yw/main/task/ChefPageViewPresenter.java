/*
 * Requests the cookbook/view endpoint and passes the String response to the view's onResult. The
 * tag is the simple class name ChefPageViewPresenter, with true on success or false together with
 * the failure message.
 */
package com.brinomex.yw.main.task;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class ChefPageViewPresenter extends OkBasePresenter<String,String> {
    /**
     * Held so both callbacks can report through onResult.
     */
    private IOkBaseView mIBaseView;

    public ChefPageViewPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        mIBaseView = iBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<String,String> bindModel() {
        return new OkSimpleModel<>("cookbook/view",this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        mIBaseView.onResult(getClass().getSimpleName(), responseVo, true);
    }

    @Override
    public void onOkFailed(String msg) {
        mIBaseView.onResult(getClass().getSimpleName(), msg, false);
    }
}
