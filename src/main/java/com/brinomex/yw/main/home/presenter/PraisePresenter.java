/*
 * Sends a String request to cookbook/praise and reports the outcome through onResult with a fixed
 * message and a success flag; the response body is ignored.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class PraisePresenter extends OkBasePresenter<String, String> {
    private IOkBaseView mIOkBaseView;

    public PraisePresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        mIOkBaseView = iBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("cookbook/praise", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // Success is tagged with the literal Praise_Presenter, but failure with the simple class
        // name PraisePresenter, so tag checks in the view must allow for both.
        mIOkBaseView.onResult("Praise_Presenter", "点赞成功", true);
    }

    @Override
    public void onOkFailed(String msg) {
        mIOkBaseView.onResult(getClass().getSimpleName(), "点赞失败", false);
    }
}
