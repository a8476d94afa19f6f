/*
 * Sends a cancel-favourite request for a recipe to cookbook/cancelEnshrine and reports the outcome
 * to the view through onResult, with a fixed message and a success flag.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * 取消收藏菜谱
 */
public class CancelCollectMenusPresenter extends OkBasePresenter<String, String> {
    private IOkBaseView mIOkBaseView;
    public CancelCollectMenusPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        mIOkBaseView = iBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("cookbook/cancelEnshrine", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // Success and failure use different tags: a fixed string here, and the class simple name
        // on failure. A view routing by tag must match both.
        mIOkBaseView.onResult("Cancel_Collect_Menus_Presenter", "取消成功", true);

    }

    @Override
    public void onOkFailed(String msg) {
        mIOkBaseView.onResult(getClass().getSimpleName(), "取消失败", false);

    }

}
