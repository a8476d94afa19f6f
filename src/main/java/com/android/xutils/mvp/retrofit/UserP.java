/*
 * Sample presenter binding a String API type and a User response type, with empty success and
 * failure hooks.
 */
package com.android.xutils.mvp.retrofit;

public class UserP<Demo,User> extends RetBasePresenter<String,User> {
    public UserP(RetBaseView iBaseView) {
        super(iBaseView);
    }

    @Override
    public RetBaseMode<String, User> bindModel() {
        return null;
    }

    @Override
    void onSuccess(User response) {

    }

    @Override
    void onFailed(String msg) {

    }
}
