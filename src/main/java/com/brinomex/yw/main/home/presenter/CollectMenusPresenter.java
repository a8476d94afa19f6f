/*
 * Sends a String request to cookbook/enshrine and reports the outcome through the view's onResult
 * with a fixed message and a success flag. The response body itself is never passed on.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class CollectMenusPresenter extends OkBasePresenter<String, String> {
    private IOkBaseView mIOkBaseView;

    public CollectMenusPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        mIOkBaseView = iBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("cookbook/enshrine", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // Success is tagged with the literal Collect_Menus_Presenter, but failure uses the simple
        // class name CollectMenusPresenter, so a view that matches on tag must check both strings.
        mIOkBaseView.onResult("Collect_Menus_Presenter", "收藏成功", true);
    }

    @Override
    public void onOkFailed(String msg) {
        mIOkBaseView.onResult(getClass().getSimpleName(), "收藏失败", false);
    }
}
