/*
 * Posts a MsgService body to "chefserviceRequird/confirmSendMessage" and reads the reply as a
 * String. Success and failure both go to onResult, tagged with this class's simple name, with true
 * or false. ServiceRequestActivity uses it for cancellation when identity is not 0, 1 or 2.
 */
package com.brinomex.family.cuisine.request;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class RequestChefServicePresenter extends OkBasePresenter<MsgService,String> {

    private IOkBaseView iOkBaseView;
    public RequestChefServicePresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<MsgService, String> bindModel() {
        return new OkSimpleModel<>("chefserviceRequird/confirmSendMessage",this);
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
