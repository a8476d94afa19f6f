package com.brinomex.yw;

import android.app.Application;

import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.xutils.http.HttpRequest;
import com.android.xutils.http.OkHttp3Utils;
import com.baidu.mapapi.SDKInitializer;
import com.brinomex.mall.Constants;
import com.brinomex.mall.broadcast.BroadcastCenter;
import com.brinomex.mall.family.friend.ProfileActivity;
import com.brinomex.mall.family.group.GroupProfileActivity;
import com.brinomex.yw.main.MainActivity03;

import org.xutils.x;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.ImUserState;

/**
 * 应用入口: 初始化网络请求、图片加载、地图和IM
 */
public class YwApplication extends Application implements ImUserState {

    @Override
    public void onCreate() {
        super.onCreate();
        UIUtils.init(this);
        x.Ext.init(this);
        x.Ext.setDebug(Constants.DEBUG);
        HttpRequest.init(this, Constants.REQUEST_URL);
        OkHttp3Utils.getInstance().init(this, Constants.REQUEST_URL);
        GlideHelper.init(Constants.REQUEST_IMG_URL, R.drawable.default_img, R.drawable.default_img);
        SDKInitializer.initialize(this);
        TIMHelper.getInstance().init(this, this, MainActivity03.class, ProfileActivity.class,
                GroupProfileActivity.class, Constants.SDK_APPID);
    }

    /**
     * IM被挤下线或签名过期: 走IM广播的退出分支(退出登录并打开登录页)
     */
    @Override
    public void onForceOffline() {
        new BroadcastCenter(this).refreshIM(false);
    }

    @Override
    public void onUserSigExpired() {
        new BroadcastCenter(this).refreshIM(false);
    }
}
