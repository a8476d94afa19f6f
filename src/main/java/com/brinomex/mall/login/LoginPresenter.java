/*
 * Posts a LoginVo to user/login and reports either plain success or the failure message to an
 * ILoginView. The response body is parsed as a String and dropped, so callers such as
 * LoginActivity fetch user details themselves afterwards.
 */
package com.brinomex.mall.login;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.LoginVo;

public class LoginPresenter extends OkBasePresenter<LoginVo, String> {

    private ILoginView loginView;

    public LoginPresenter(ILoginView loginView) {
        super(loginView);
        this.loginView = loginView;
    }


    @Override
    public OkBaseModel<LoginVo, String> bindModel() {
        return new OkSimpleModel<>("user/login", this);
    }


    @Override
    public void onOkSuccess(String response) {
        // The response is not passed on, because onLoginSuccess takes no arguments.
        loginView.onLoginSuccess();
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        loginView.onLoginFail(msg);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    /**
     * Implemented by LoginActivity, which continues the login chain on success and shows the
     * message on failure.
     */
    public interface ILoginView extends OkBaseView {
        void onLoginSuccess();

        void onLoginFail(String info);

    }
}
