/*
 * Posts the filled CuisineVideo to "localcuisine/addLocalCuisineVideo" and reports the outcome
 * through the generic IOkBaseView.onResult, with the server's String reply or the failure message
 * as text and the success flag telling them apart.
 */
package com.brinomex.mall.video.upload;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.cuisine.CuisineVideo;

public class UploadVideoPresenter extends OkBasePresenter<CuisineVideo, String> {

    private IOkBaseView iOkBaseView;

    public UploadVideoPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<CuisineVideo, String> bindModel() {
        return new OkSimpleModel<>("localcuisine/addLocalCuisineVideo", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // The tag is always null here; UploadVideoActivity's onResult ignores it and decides only
        // on the flag.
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
