/*
 * Sends a follow-chef request to chef/attention and reports success or failure to the view through
 * onResult, with the same tag both times.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class ChefAttentionPresenter extends OkBasePresenter<String, String> {
    private IOkBaseView mIOkBaseView;
    public ChefAttentionPresenter(IOkBaseView iOBaseView) {
        super(iOBaseView);
        mIOkBaseView=iOBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("chef/attention",ChefAttentionPresenter.this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        mIOkBaseView.onResult("关注","关注成功",true);
    }

    @Override
    public void onOkFailed(String msg) {
        // The server's msg is dropped; the view gets only the fixed failure text and false.
        mIOkBaseView.onResult("关注","关注失败",false);
    }

}
