/*
 * Submits a UserVerify to "userverify/apply" for a first verification, reading the reply as a
 * String. Both outcomes reach the view's onResult with a null tag: the reply and true on success,
 * the failure message and false otherwise. CertificationActivity uses it when verify_again is
 * false.
 */
package com.brinomex.mall.certification;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * 用户实名认证
 */

public class UserVerifyPresenter extends OkBasePresenter<UserVerify, String> {

    private IOkBaseView iOkBaseView;

    public UserVerifyPresenter(IOkBaseView iView) {
        super(iView);
        this.iOkBaseView = iView;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<UserVerify, String> bindModel() {
        return new OkSimpleModel<>("userverify/apply", this);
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
