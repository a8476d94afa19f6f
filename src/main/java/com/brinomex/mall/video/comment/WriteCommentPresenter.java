/*
 * Posts a PublishComment to the addLocalCuisineVideoComment endpoint and reports through the
 * view's onResult: the reply text with true on success, or the error message with false on
 * failure.
 */
package com.brinomex.mall.video.comment;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class WriteCommentPresenter extends OkBasePresenter<PublishComment, String> {

    private IOkBaseView iOkBaseView;

    public WriteCommentPresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        iOkBaseView = iBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<PublishComment, String> bindModel() {
        return new OkSimpleModel<>("localcuisine/addLocalCuisineVideoComment", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // The tag passed here is always null; callers use only the message and the flag.
        iOkBaseView.onResult(null, responseVo, true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iOkBaseView.onResult(null, msg, false);
    }
}
