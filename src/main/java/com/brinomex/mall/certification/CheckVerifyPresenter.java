/*
 * Fetches the current user's verification state from "userverify/ok", parsing the reply as a
 * UserVerify. Success and failure go to the IVerifyStateView given at construction.
 * VerifyResultDeal.checkVerify starts it with a GET, and the list callback does nothing.
 */
package com.brinomex.mall.certification;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * 验证实名认证是否通过
 */

public class CheckVerifyPresenter extends OkBasePresenter<String, UserVerify> {

    IVerifyStateView iVerifyStateView;

    public CheckVerifyPresenter(IVerifyStateView iView) {
        super(iView);
        this.iVerifyStateView = iView;
    }

    @Override
    public Class<UserVerify> transformationClass() {
        return UserVerify.class;
    }

    @Override
    public OkBaseModel<String, UserVerify> bindModel() {
        return new OkSimpleModel<>("userverify/ok", this);
    }

    @Override
    public void onOkSuccess(UserVerify responseVo) {
        iVerifyStateView.onVerifyState(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iVerifyStateView.onVerifyStateFail(msg);
    }

    /**
     * Implemented by callers of checkVerify; a received UserVerify is typically passed on to
     * VerifyResultDeal.dealVerify.
     */
    public interface IVerifyStateView extends OkBaseView {
        void onVerifyState(UserVerify userVerify);

        void onVerifyStateFail(String msg);
    }
}
