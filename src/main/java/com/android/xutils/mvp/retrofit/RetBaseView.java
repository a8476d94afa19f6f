/*
 * Callbacks that a screen implements to reflect request progress and outcome.
 */
package com.android.xutils.mvp.retrofit;

public interface RetBaseView {

    void onLoadStart(boolean show);

    void onLoadSuccess();

    void onLoadFail();

    void onTokenErr();
}
