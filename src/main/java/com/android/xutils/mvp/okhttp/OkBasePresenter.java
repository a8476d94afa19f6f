/*
 * Links an OkBaseView to the OkBaseModel from bindModel and acts as that model's callback. GET and
 * POST show loading and start the request. Each model callback updates the view first and then
 * calls a simpler subclass hook without the api. Token expiry goes to the view only, and cancel
 * and isCancel act on the model's most recent Call.
 */
package com.android.xutils.mvp.okhttp;

import com.android.xutils.http.HttpMethod;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * desc: OKHttp使用的封装
 */
public abstract class OkBasePresenter<T, E> implements IOkPresenterCallback<E> {

    private OkBaseModel<T, E> mOkModel;
    private OkBaseView mOkBaseView;

    public OkBasePresenter(OkBaseView iBaseView) {
        this.mOkBaseView = iBaseView;
        // bindModel runs during this super constructor, before subclass fields are initialised, so
        // it must not rely on them.
        mOkModel = bindModel();
    }

    public final void POST(Class<?> clz, T vo, boolean isLoading) {
        mOkBaseView.onOkLoadStart(isLoading);
        // clz is passed through unchanged to OkHttp3Utils; transformationClass is fetched per
        // request and becomes the model's parse target.
        mOkModel.doHttp(clz, vo, transformationClass(), HttpMethod.POST);
    }


    public final void GET(Class<?> clz, T param, boolean isLoading) {
        mOkBaseView.onOkLoadStart(isLoading);
        mOkModel.doHttp(clz, param, transformationClass(), HttpMethod.GET);
    }

    /**
     * 取消当前请求，可在生命周期Destroy的时候调用
     */
    public final void cancel() {
        mOkModel.cancel();
    }

    public final boolean isCancel() {
        return mOkModel.isCancel();
    }


    /**
     * 解析成功后的回调
     */
    @Override
    public final void onOkSuccess(String api, E responseVo) {
        mOkBaseView.onOkSuccess();
        // Resolves to the single-argument abstract onOkSuccess, not back to this method.
        onOkSuccess(responseVo);
    }

    /**
     * 解析成功，有列表数据
     *
     * @param responseDatas 返回的json数组字符串
     */
    @Override
    public final void onOkList(String api, String responseDatas) {
        mOkBaseView.onOkSuccess();
        onOkList(responseDatas);
    }

    /**
     * The model calls this right after the string form for array content; it does nothing unless
     * overridden, so the Gson list is otherwise unused.
     */
    @Override
    public void onOkList(String api, List<E> responseVo) {

    }

    /**
     * 解析失败信息
     */
    @Override
    public final void onOkFail(String failMsg) {
        mOkBaseView.onOkFail(failMsg);
        onOkFailed(failMsg);
    }

    /**
     * 网络请求失败
     * @param api 错误的api接口，表示那个接口产生的错误
     * @param call 当前错误的调用
     * @param e 错误的异常
     */
    @Override
    public void onOkError(String api, Call call, IOException e) {
        mOkBaseView.onOkErr();
        // A null message lets onOkFailed tell a network failure apart from a server or parse
        // failure, which passes the model's text.
        onOkFailed(null);
    }

    @Override
    public final void onTokenInvalid(String msg) {
        mOkBaseView.onTokenErr(msg);

    }

    /**
     * 解析的网络实例
     */
    public abstract OkBaseModel<T, E> bindModel();

    /**
     * 解析的类型，对应返回json中content的结构<br>
     * code：0错误，1成功，403 token失效，其它错误<br>
     * msg：返回信息<br>
     * content：数据内容<br>
     */
    public abstract Class<E> transformationClass();

    /**
     * 成功的回调
     *
     * @param vo 解析好的实体类
     */
    public abstract void onOkSuccess(E vo);

    /**
     * 成功的回调，返回json为数组的接口情况
     *
     * @param responseDatas 返回的json数组字符串
     */
    public void onOkList(String responseDatas) {
    }

    /**
     * 失败的回调
     *
     * @param failMsg 错误的提示消息，网络请求失败时为null
     */
    public abstract void onOkFailed(String failMsg);
}
