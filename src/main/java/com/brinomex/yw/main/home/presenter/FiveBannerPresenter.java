/*
 * Requests slideshow entries from sysSlideshow/listSlideShow and delivers them to an IADView as a
 * list of AppAdvertManagement. Both the two-argument list callback and the failure callback end in
 * onAd, so the view gets an empty list on failure and never sees an error message.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.AppAdvertManagement;

import java.util.ArrayList;
import java.util.List;

public class FiveBannerPresenter extends OkBasePresenter<String, AppAdvertManagement> {
    private IADView iAdView;

    public FiveBannerPresenter(IADView iAdView) {
        super(iAdView);
        this.iAdView = iAdView;
    }

    @Override
    public OkBaseModel<String, AppAdvertManagement> bindModel() {
        return new OkSimpleModel<>("sysSlideshow/listSlideShow", this);
    }

    @Override
    public void onOkSuccess(AppAdvertManagement response) {
    }

    /**
     * The empty body makes the single-argument list callback a no-op, so only the two-argument
     * form reaches the view. That form forwards directly without calling super.onOkList.
     */
    @Override
    public void onOkList(String listData) {
    }

    @Override
    public void onOkList(String api, List<AppAdvertManagement> listData) {
        iAdView.onAd(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        iAdView.onAd(new ArrayList<AppAdvertManagement>());
    }

    @Override
    public Class<AppAdvertManagement> transformationClass() {
        return AppAdvertManagement.class;
    }

    public interface IADView extends OkBaseView {
        void onAd(List<AppAdvertManagement> ads);
    }
}
