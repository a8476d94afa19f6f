/*
 * Adds to BaseView a per-api result callback with a one-button flag.
 */
package com.android.xutils.mvp.base;

public interface IBaseView extends BaseView {

    /**
     * 请求结果
     */
    void onResult(String api, boolean isOneBtn);
}
