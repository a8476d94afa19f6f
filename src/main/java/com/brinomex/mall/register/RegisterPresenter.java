/*
 * Posts a User to "user/register" and maps the string outcome onto an IRegisterView. On success
 * the view first gets openNewWindow and then showResult with the response text. On failure it gets
 * showResult with the message only. List responses are ignored.
 */
package com.brinomex.mall.register;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.User;

public class RegisterPresenter extends OkBasePresenter<User, String> {

    private IRegisterView registerView;

    public RegisterPresenter(IRegisterView registerView) {
        super(registerView);
        this.registerView = registerView;
    }

    @Override
    public OkBaseModel<User, String> bindModel() {
        return new OkSimpleModel<User,String>("user/register", this);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // This order matters: in RegisterActivity, openNewWindow finishes the screen, so the
        // success message is shown as it closes.
        registerView.openNewWindow();
        registerView.showResult(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        registerView.showResult(msg);
    }

    /**
     * The view contract, with one callback that reports text and one that moves on after a
     * successful registration.
     */
    public interface IRegisterView extends OkBaseView {
        void showResult(String info);
        void openNewWindow();
    }
}
