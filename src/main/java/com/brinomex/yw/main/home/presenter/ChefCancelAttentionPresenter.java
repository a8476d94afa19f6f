/*
 * Sends an unfollow-chef request to chef/cancelAttention and reports the outcome through onResult.
 * It uses one tag for both success and failure, which differs from ChefAttentionPresenter's tag,
 * so a view can tell the two apart.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class ChefCancelAttentionPresenter  extends OkBasePresenter<String, String> {
    private IOkBaseView mIOkBaseView;
    public ChefCancelAttentionPresenter(IOkBaseView iOBaseView) {
        super(iOBaseView);
        mIOkBaseView=iOBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("chef/cancelAttention",ChefCancelAttentionPresenter.this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        mIOkBaseView.onResult("取消关注","取消关注成功",true);
    }

    @Override
    public void onOkFailed(String msg) {
        // The msg from the failed call is not forwarded; only the fixed text and false reach the
        // view.
        mIOkBaseView.onResult("取消关注","取消关注失败",false);
    }

}
