/*
 * Posts a MsgService body to "chefservice/confirmSendMessage" and reads the reply as a String.
 * Both outcomes go to onResult, tagged with this class's simple name and flagged true on success
 * or false on failure. ServiceRequestActivity uses it to cancel orders when identity is 0, 1 or 2.
 */
package com.brinomex.family.cuisine.request;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class RequestServiceForCustomerPresenter extends OkBasePresenter<MsgService,String> {

    private IOkBaseView iOkBaseView;
    public RequestServiceForCustomerPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<MsgService, String> bindModel() {
        return new OkSimpleModel<>("chefservice/confirmSendMessage",this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        iOkBaseView.onResult(getClass().getSimpleName(),responseVo,true);
    }

    @Override
    public void onOkFailed(String msg) {
        iOkBaseView.onResult(getClass().getSimpleName(),msg,false);
    }
}
