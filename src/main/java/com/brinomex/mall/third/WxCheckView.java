/*
 * Callbacks for whether a WeChat account is already linked to a user.
 */
package com.brinomex.mall.third;

import com.android.xutils.mvp.okhttp.OkBaseView;

/**
 * 是否绑定微信 前端页面接口
 */
public interface WxCheckView extends OkBaseView {

    void onWxExistence();

    void onWxNoExistence();
}
