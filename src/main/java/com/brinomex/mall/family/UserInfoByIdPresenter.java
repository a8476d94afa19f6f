/*
 * Posts a String request to the "user/info/promoter" endpoint, parses the reply as a User and
 * passes it to IUserInfoView.onUserInfo, with failures going to onUserInfoErr. It uses the same
 * view callbacks as SearchUserPresenter, so one view can take either lookup's result through one
 * pair of methods.
 */
package com.brinomex.mall.family;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.User;
import com.brinomex.mall.login.IUserInfoView;

/**
 * 描述：从接口根据id查找用户信息
 */
public class UserInfoByIdPresenter extends OkBasePresenter<String, User> {

    private IUserInfoView iUserInfoView;

    public UserInfoByIdPresenter(IUserInfoView iUserInfoView) {
        super(iUserInfoView);
        this.iUserInfoView = iUserInfoView;
    }

    @Override
    public Class<User> transformationClass() {
        return User.class;
    }

    @Override
    public OkBaseModel<String, User> bindModel() {
        // Only this path differs from the search presenter; parsing and callbacks are identical.
        return new OkSimpleModel<>("user/info/promoter", this);
    }

    @Override
    public void onOkSuccess(User responseVo) {
        iUserInfoView.onUserInfo(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iUserInfoView.onUserInfoErr(msg);
    }
}
