/*
 * Sends a GET to usermessage/read with the message id and reports the outcome to an IOkBaseView
 * through onResult. It passes true on success and false on failure, with a null tag and message in
 * both cases. The reply body is read as a String and not otherwise used.
 */
package com.brinomex.mall.message;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class ReadNotificationPresenter extends OkBasePresenter<String,String> {

    private IOkBaseView iOkBaseView;

    public ReadNotificationPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("usermessage/read",this);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public void onOkSuccess(String responseVo) {
        iOkBaseView.onResult(null,null,true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iOkBaseView.onResult(null,null,false);
    }

}
