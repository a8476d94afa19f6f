/*
 * Posts a HotelInfo to localcuisine/hotelInfo/approve and takes the reply as a plain String. Both
 * outcomes go through IOkBaseView.onResult, with a flag for success and either the server's reply
 * or the error text as the message.
 */
package com.brinomex.mall.hotel;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class CommitHotelDataPresenter extends OkBasePresenter<HotelInfo, String> {
    private IOkBaseView iOkBaseView;

    public CommitHotelDataPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<HotelInfo, String> bindModel() {
        return new OkSimpleModel<HotelInfo, String>("localcuisine/hotelInfo/approve", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // This class's simple name is the tag, which lets a view that hosts several presenters
        // tell which one answered.
        iOkBaseView.onResult(getClass().getSimpleName(), responseVo, true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iOkBaseView.onResult(getClass().getSimpleName(), msg, false);
    }
}
