/*
 * Fetches the signed-in user's profile from user/info, saves it to UserCache, pushes the cached
 * avatar URL to the IM helper and then notifies the IUserInfoView.
 */
package com.brinomex.mall.login;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.User;
import com.brinomex.mall.cache.UserCache;

import tencent.im.sdk.TIMHelper;

public class UserSelfInfoPresenter extends OkBasePresenter<String, User> {

    private IUserInfoView iUserInfoView;

    public UserSelfInfoPresenter(IUserInfoView iUserInfoView) {
        super(iUserInfoView);
        this.iUserInfoView = iUserInfoView;
    }

    @Override
    public Class<User> transformationClass() {
        return User.class;
    }

    @Override
    public OkBaseModel<String, User> bindModel() {
        return new OkSimpleModel<>("user/info", this);
    }

    @Override
    public void onOkSuccess(User responseVo) {
        UserCache.saveUserCache(responseVo);
        // The avatar is read back from UserCache rather than from responseVo, so it depends on
        // saveUserCache having run on the line before.
        TIMHelper.getInstance().refreshSelfAvatar(UserCache.getHeadUrl());
        iUserInfoView.onUserInfo(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        // The raw message is passed on unchanged; LoginActivity trims it and substitutes a default
        // prompt when it is empty.
        iUserInfoView.onUserInfoErr(msg);
    }
}
