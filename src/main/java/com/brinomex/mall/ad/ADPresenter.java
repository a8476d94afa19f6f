/*
 * Fetches the carousel advert list from "appadvertmanagement/carouselPic" and hands it to an
 * IADView. OkSimpleModel calls back into this presenter. Only the typed list callback and the
 * failure callback reach the view, and a failure arrives as an empty list rather than null.
 */
package com.brinomex.mall.ad;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.AppAdvertManagement;

import java.util.ArrayList;
import java.util.List;

public class ADPresenter extends OkBasePresenter<AppAdvertManagement,AppAdvertManagement> {
    private IADView iADView;

    public ADPresenter(IADView iBaseView) {
        super(iBaseView);
        iADView=iBaseView;
    }

    @Override
    public OkBaseModel<AppAdvertManagement,AppAdvertManagement> bindModel() {
        return new OkSimpleModel<>("appadvertmanagement/carouselPic",this);
    }

    @Override
    public void onOkSuccess(AppAdvertManagement responseVo) {

    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkList(String api, List<AppAdvertManagement> listData) {
        // Only this overload forwards data; onOkSuccess and the string onOkList ignore what they
        // get.
        iADView.onAd(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        // A failed request shows up as an empty list, so the view handles errors and having no
        // adverts the same way.
        iADView.onAd(new ArrayList<AppAdvertManagement>());
    }


    @Override
    public Class<AppAdvertManagement> transformationClass() {
        return AppAdvertManagement.class;
    }

    public interface IADView extends OkBaseView{
       void onAd(List<AppAdvertManagement> adverts);
    }
}
