/*
 * Fetches temporary upload credentials for the video service from "localcuisine/getSTSToken" and
 * hands the parsed VideoAuth to the view, or the failure message to its fail callback.
 * UploadVideoActivity creates one per request through GET and implements the nested view
 * interface.
 */
package com.brinomex.mall.video.upload;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class AliVideoAuthPresenter extends OkBasePresenter<String, VideoAuth>{

    /**
     * Kept with the narrower view type so the success and failure callbacks can reach onVideoAuth
     * and onVideoAuthFail.
     */
    private IVideoAuthView iVideoAuthView;

    public AliVideoAuthPresenter(IVideoAuthView iVideoAuthView) {
        super(iVideoAuthView);
        this.iVideoAuthView = iVideoAuthView;
    }

    @Override
    public Class<VideoAuth> transformationClass() {
        return VideoAuth.class;
    }

    @Override
    public OkBaseModel<String, VideoAuth> bindModel() {
        return new OkSimpleModel<>("localcuisine/getSTSToken", this);
    }

    @Override
    public void onOkSuccess(VideoAuth responseVo) {
        iVideoAuthView.onVideoAuth(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iVideoAuthView.onVideoAuthFail(msg);
    }

    public interface IVideoAuthView extends OkBaseView{
        void onVideoAuth(VideoAuth videoAuth);
        void onVideoAuthFail(String msg);
    }

}
