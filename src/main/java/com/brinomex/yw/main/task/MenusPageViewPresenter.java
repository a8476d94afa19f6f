/*
 * Requests the "cookbook/view" endpoint through OkSimpleModel and passes the String result, or the
 * failure message, back to the view it was built with.
 */
package com.brinomex.yw.main.task;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class MenusPageViewPresenter extends OkBasePresenter<String, String> {

    private IOkBaseView mIBaseView;
    public MenusPageViewPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        mIBaseView = iBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("cookbook/view", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // Results are tagged with this class's simple name and a success flag, so a view that
        // serves several presenters can tell which request finished and whether it worked.
        mIBaseView.onResult(getClass().getSimpleName(),responseVo, true);
    }

    @Override
    public void onOkFailed(String msg) {
        mIBaseView.onResult(getClass().getSimpleName(),msg, false);
    }
}
