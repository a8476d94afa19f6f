/*
 * Outcome callbacks for binding a WeChat account to an existing account.
 */
package com.brinomex.mall.third;

import com.android.xutils.mvp.okhttp.OkBaseView;

/**
 * 绑定微信 前端页面接口
 */
public interface BindWxView extends OkBaseView {

    void onBindSuccess();

    void onBindFail(String msg);
}
