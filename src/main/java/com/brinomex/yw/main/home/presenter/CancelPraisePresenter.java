/*
 * Sends a cancel-like request to cookbook/cancelPraise and reports the outcome to the view through
 * onResult, with a fixed text and a success flag.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class CancelPraisePresenter extends OkBasePresenter<String, String> {
    private IOkBaseView mIOkBaseView;
    public CancelPraisePresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        mIOkBaseView = iBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("cookbook/cancelPraise", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // The tag is Cancel_Praise_Presenter on success but the class simple name on failure, so a
        // view must check both to catch every result.
        mIOkBaseView.onResult("Cancel_Praise_Presenter", "点赞取消", true);
    }

    @Override
    public void onOkFailed(String msg) {
        // The server's msg is not passed on; the view only sees the fixed failure text.
        mIOkBaseView.onResult(getClass().getSimpleName(), "取消失败", false);
    }

}
