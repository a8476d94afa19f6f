/*
 * Sends a like for one video id and reports the outcome through the generic onResult callback,
 * with a null tag in both cases.
 */
package com.brinomex.mall.cuisine;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class VideoZanPresenter extends OkBasePresenter<String, String> {
    private IOkBaseView iOkBaseView;

    public VideoZanPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        // Endpoint path for the like request; the video id string is the request value.
        return new OkSimpleModel<String, String>("localcuisine/likeVideo", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // Success passes no message; only the true flag makes the fragment update the liked row.
        iOkBaseView.onResult(null, null, true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        // Failure passes the message with false, so the fragment shows it and leaves the row
        // unchanged.
        iOkBaseView.onResult(null, msg, false);
    }
}
