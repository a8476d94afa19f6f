/*
 * Sends a String request to localcuisine/checkHotelUpload and parses the reply as a HotelInfo. The
 * base presenter runs the call. These overrides choose the endpoint and response class and pass
 * either the parsed hotel info or the failure message to the ICheckHotelView given at
 * construction.
 */
package com.brinomex.mall.hotel;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class CheckHotelPermissionPresenter extends OkBasePresenter<String, HotelInfo> {
    private ICheckHotelView iCheckHotelView;

    public CheckHotelPermissionPresenter(ICheckHotelView iCheckHotelView) {
        super(iCheckHotelView);
        this.iCheckHotelView = iCheckHotelView;
    }

    @Override
    public Class<HotelInfo> transformationClass() {
        return HotelInfo.class;
    }

    @Override
    public OkBaseModel<String, HotelInfo> bindModel() {
        return new OkSimpleModel<String, HotelInfo>("localcuisine/checkHotelUpload", this);
    }

    @Override
    public void onOkSuccess(HotelInfo responseVo) {
        // The parsed HotelInfo is passed to the view unchanged.
        iCheckHotelView.onHotelState(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iCheckHotelView.onHotelStateFail(msg);
    }

    /**
     * The view receives the hotel info on success or the error text on failure.
     */
    public interface ICheckHotelView extends OkBaseView {
        void onHotelState(HotelInfo hotelInfo);

        void onHotelStateFail(String msg);
    }
}
