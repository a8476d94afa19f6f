/*
 * Posts a User to "user/info/update" and reads the reply as a String. The outcome goes to the
 * view's onResult with the tag given at construction: true on success, false on failure. Callers
 * such as the sex page and UserInfoActivity use the tag to tell their requests apart.
 */
package com.brinomex.mall.user;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.User;

/**
 * 用户信息修改
 */
public class UpdateUserInfoPresenter extends OkBasePresenter<User, String> {

    private IOkBaseView iBaseView;
    private String tag;

    public UpdateUserInfoPresenter(IOkBaseView baseView, String tag) {
        super(baseView);
        this.iBaseView = baseView;
        this.tag = tag;
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<User, String> bindModel() {
        return new OkSimpleModel<>("user/info/update", this);
    }


    @Override
    public void onOkSuccess(String response) {
        // The server's response string becomes the message the view shows.
        iBaseView.onResult(tag, response, true);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iBaseView.onResult(tag, msg, false);
    }
}
