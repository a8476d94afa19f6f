package com.brinomex.mall.sms;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * Requests the forgotten-password SMS code from "smscode/send/forget". Only success or failure,
 * not the response body, reaches the view.
 */
public class PasswordSmsPresenter extends OkBasePresenter<String, String> {
    private ISmsCodeView iSmsCodeView;

    public PasswordSmsPresenter(ISmsCodeView iSmsCodeView) {
        super(iSmsCodeView);
        this.iSmsCodeView = iSmsCodeView;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("smscode/send/forget", this);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // A success always reports an empty message.
        iSmsCodeView.onSmsCode(true, "");
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iSmsCodeView.onSmsCode(false, msg);
    }
}
