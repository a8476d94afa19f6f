/*
 * Fetches the refund reason list from "orderformreturn/reason" and hands it to an IReasonView as
 * RefundReason objects. The response stays a raw string, and list data arriving in onOkList is
 * parsed with Gson. The success and failure callbacks are empty, so on failure the view gets no
 * callback.
 */
package com.brinomex.mall.refund;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RefundReasonPresenter extends OkBasePresenter<String,String> {
    private IReasonView iReasonView;

    public RefundReasonPresenter(IReasonView iReasonView) {
        super(iReasonView);
        this.iReasonView = iReasonView;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("orderformreturn/reason",this);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public void onOkSuccess(String responseVo) {

    }

    @Override
    public void onOkList(String listData) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // RefundReason objects instead of untyped maps.
        Type type = new TypeToken<List<RefundReason>>() {
        }.getType();
        List<RefundReason> list = new Gson().fromJson(listData, type);
        iReasonView.onReason(list);
    }

    @Override
    public void onOkFailed(String msg) {

    }


}
