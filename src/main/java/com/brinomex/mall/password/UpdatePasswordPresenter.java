/*
 * Sends the password reset request for the "user/forgetPassword" endpoint, posting a User and
 * taking the reply as a plain String. Success and failure both go to the view's onResult, with the
 * same text in the tag and message slots and true or false as the outcome flag.
 */
package com.brinomex.mall.password;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.User;

/**
 * <p>Description: 根据验证码更改密码 <p>
 */
public class UpdatePasswordPresenter extends OkBasePresenter<User, String> {

    private IOkBaseView iBaseView;

    public UpdatePasswordPresenter(IOkBaseView iBaseView) {
        super(iBaseView);

        this.iBaseView = iBaseView;
    }

    @Override
    public OkBaseModel<User, String> bindModel() {
        return new OkSimpleModel<>("user/forgetPassword", this);
    }

    @Override
    public void onOkSuccess(String response) {
        // The response is passed as the tag because ForgetPasswordStep2Activity shows the tag.
        iBaseView.onResult(response, response, true);
    }


    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iBaseView.onResult(msg, msg, false);
    }


    @Override
    public Class<String> transformationClass() {
        return String.class;
    }
}
