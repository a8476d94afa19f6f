/*
 * Posts a string to "user/wx_check" and parses the reply as a User. Success means an account is
 * linked, so the user and its username are cached before onWxExistence is called. Any failure
 * reported through onOkFailed becomes onWxNoExistence, and its message is dropped.
 */
package com.brinomex.mall.third;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.User;
import com.brinomex.mall.cache.UserCache;

/**
 * openid是否存在
 */
public class WxCheckPresenter extends OkBasePresenter<String, User> {

    private WxCheckView iWxCheckView;

    public WxCheckPresenter(WxCheckView iWxCheckView) {
        super(iWxCheckView);
        this.iWxCheckView = iWxCheckView;
    }

    @Override
    public OkBaseModel<String, User> bindModel() {
        return new OkSimpleModel<>("user/wx_check", this);
    }

    @Override
    public Class<User> transformationClass() {
        return User.class;
    }

    @Override
    public void onOkSuccess(User responseVo) {
        UserCache.saveUserCache(responseVo);
        UserCache.setUsername(responseVo.getUserName());
        iWxCheckView.onWxExistence();
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iWxCheckView.onWxNoExistence();
    }

}
