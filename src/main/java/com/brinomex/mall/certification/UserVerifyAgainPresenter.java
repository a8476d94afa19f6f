/*
 * Submits a UserVerify to "userverify/userUpdate" for a repeat verification, reading the reply as
 * a String. Both outcomes reach the view's onResult with a null tag: the reply and true on
 * success, the failure message and false otherwise. CertificationActivity uses it when
 * verify_again is set.
 */
package com.brinomex.mall.certification;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * 用户重新认证
 */

public class UserVerifyAgainPresenter extends OkBasePresenter<UserVerify, String> {

    private IOkBaseView iOkBaseView;

    public UserVerifyAgainPresenter(IOkBaseView iView) {
        super(iView);
        this.iOkBaseView = iView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<UserVerify, String> bindModel() {
        return new OkSimpleModel<>("userverify/userUpdate", this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        iOkBaseView.onResult(null, responseVo, true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iOkBaseView.onResult(null,msg,false);
    }
}
