/*
 * Loads the slide-show entries from ywsystem/listSlideShow and hands them to an IADView. Results
 * reach the view only through onAd: either the parsed list from the typed list callback, or an
 * empty list on failure.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.AppAdvertManagement;

import java.util.ArrayList;
import java.util.List;

public class ChefHomeBannerPresenter extends OkBasePresenter<String, AppAdvertManagement> {
    private ChefHomeBannerPresenter.IADView iAdView;

    public ChefHomeBannerPresenter(ChefHomeBannerPresenter.IADView iAdView) {
        super(iAdView);
        this.iAdView = iAdView;
    }

    @Override
    public OkBaseModel<String, AppAdvertManagement> bindModel() {
        return new OkSimpleModel<>("ywsystem/listSlideShow", this);
    }

    /**
     * The single-object and raw-string list callbacks do nothing, so only onOkList with a typed
     * list updates the view.
     */
    @Override
    public void onOkSuccess(AppAdvertManagement response) {
    }

    @Override
    public void onOkList(String listData) {
    }

    @Override
    public void onOkList(String api, List<AppAdvertManagement> listData) {
        iAdView.onAd(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        // Failure is reported as an empty list, so the view cannot tell a failed load from a load
        // that returned no banners.
        iAdView.onAd(new ArrayList<>());
    }

    @Override
    public Class<AppAdvertManagement> transformationClass() {
        return AppAdvertManagement.class;
    }

    public interface IADView extends OkBaseView {
        void onAd(List<AppAdvertManagement> dataList);
    }
}
