/*
 * Posts a CommentRequest to ywcomment/save and reports the result to the view through onResult,
 * tagged with the class simple name for both outcomes.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.yw.main.home.bean.CommentRequest;

public class ChefCommentPresenter extends OkBasePresenter<CommentRequest, String> {
    private IOkBaseView mIOkBaseView;

    public ChefCommentPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        mIOkBaseView = iBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<CommentRequest, String> bindModel() {
        // The response body is read as a String and not inspected; only which callback fires
        // decides the outcome.
        return new OkSimpleModel<>("ywcomment/save", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        mIOkBaseView.onResult(getClass().getSimpleName(), "评论成功", true);

    }

    @Override
    public void onOkFailed(String msg) {

        // The msg is ignored; the view gets a fixed failure text.
        mIOkBaseView.onResult(getClass().getSimpleName(), "评论失败", false);
    }

}
