/*
 * Model with empty success and failure hooks, so parsed results and network errors reach only the
 * IOkPresenterCallback given to the constructor. The hooks are not final, so a subclass may still
 * override them.
 */
package com.android.xutils.mvp.okhttp;

import java.io.IOException;

import okhttp3.Call;

/**
 * desc: 简单的解析网络实例,当实现Bean解析不用重写其他的回调
 */
public class OkSimpleModel<T, E> extends OkBaseModel<T, E> {


    public OkSimpleModel(String mApi, IOkPresenterCallback iOkPresenterCallback) {
        super(mApi, iOkPresenterCallback);
    }

    /**
     * 由于Presenter已经实现成功回调
     * 所以此方法为空实现
     */
    @Override
    protected void onOkModeSuccess(String api, E responseVo) {

    }

    /**
     * 由于Presenter已经实现错误回调
     * 所以此方法为空实现
     */
    @Override
    protected void onOkModeFail(Call call, IOException e) {

    }
}
