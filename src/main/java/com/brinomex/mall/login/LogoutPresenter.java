/*
 * Calls user/logout and reports the outcome through the generic IOkBaseView.onResult. This class's
 * simple name is the tag, so a view handling several requests can tell them apart. The third
 * argument carries success, and the second carries the response body or the error message.
 */
package com.brinomex.mall.login;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * USE: 注销登录
 */
public class LogoutPresenter extends OkBasePresenter<String, String> {

    private IOkBaseView iOkBaseView;

    public LogoutPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("user/logout", this);
    }

    @Override
    public void onOkSuccess(String response) {
        iOkBaseView.onResult(getClass().getSimpleName(), response, true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iOkBaseView.onResult(getClass().getSimpleName(), msg, false);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }
}
