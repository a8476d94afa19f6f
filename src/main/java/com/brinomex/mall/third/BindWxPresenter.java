/*
 * Posts a WxBindVo to "user/wx_bind" and parses the reply as a User. Success saves that user to
 * the cache and then notifies the view; failure passes the message to onBindFail.
 */
package com.brinomex.mall.third;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.User;
import com.brinomex.mall.bean.WxBindVo;
import com.brinomex.mall.cache.UserCache;

/**
 * 已注册账号 -- 绑定微信
 */
public class BindWxPresenter extends OkBasePresenter<WxBindVo, User> {

    private BindWxView iBindWxView;

    public BindWxPresenter(BindWxView iBindWxView) {
        super(iBindWxView);
        this.iBindWxView = iBindWxView;
    }

    @Override
    public OkBaseModel<WxBindVo, User> bindModel() {
        return new OkSimpleModel<>("user/wx_bind", this);
    }

    @Override
    public Class<User> transformationClass() {
        return User.class;
    }

    @Override
    public void onOkSuccess(User responseVo) {
        // The cache is written before onBindSuccess so the bound user is stored by the time the
        // screen finishes.
        UserCache.saveUserCache(responseVo);
        iBindWxView.onBindSuccess();
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iBindWxView.onBindFail(msg);
    }

}
