/*
 * Loading-state hooks a presenter drives: request start, finish, network failure and token expiry.
 */
package com.android.xutils.mvp.base;

public interface BaseView {

    void onLoadStart(boolean isLoading);

    void onLoadSuccess();

    void onLoadFail(Throwable ex, boolean isOnCallback);


    void onTokenErr();

}
