/*
 * Requests a page of disease videos from diseasemanagement/diseasevideoList through OkSimpleModel
 * and parses the reply as a HealthyVideoPage. The base presenter runs the request. These overrides
 * choose the response class and endpoint and send the page's list, or the failure text, to the
 * IHealthyVideoView given at construction.
 */
package com.brinomex.mall.health;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.HealthyVideoPage;
import com.brinomex.mall.bean.page.request.HealthyVideoPageRequest;

import java.util.List;

public class HealthyVideoPresenter extends OkBasePresenter<HealthyVideoPageRequest, HealthyVideoPage> {
    private IHealthyVideoView iHealthyVideoView;

    public HealthyVideoPresenter(IHealthyVideoView iHealthyVideoView) {
        super(iHealthyVideoView);
        this.iHealthyVideoView = iHealthyVideoView;
    }

    @Override
    public Class<HealthyVideoPage> transformationClass() {
        return HealthyVideoPage.class;
    }

    @Override
    public OkBaseModel<HealthyVideoPageRequest, HealthyVideoPage> bindModel() {
        return new OkSimpleModel<HealthyVideoPageRequest, HealthyVideoPage>("diseasemanagement/diseasevideoList", this);
    }

    @Override
    public void onOkSuccess(HealthyVideoPage responseVo) {
        // Only the page's list is passed on; any other page fields are dropped here.
        iHealthyVideoView.onHealthyVideo(responseVo.getList());
    }

    /**
     * Raw list-form responses are not handled; results reach the view through onOkSuccess.
     */
    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iHealthyVideoView.onHealthyVideoFail(msg);
    }

    /**
     * The screen that implements this gets the video list on success or the error message on
     * failure.
     */
    public interface IHealthyVideoView extends OkBaseView {
        void onHealthyVideo(List<HealthyVideo> list);

        void onHealthyVideoFail(String msg);
    }
}
