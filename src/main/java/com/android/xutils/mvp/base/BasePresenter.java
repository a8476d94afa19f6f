/*
 * Links a BaseView to a BaseModel built by bindModel. Each request first shows loading, and each
 * model callback ends or fails the view's loading state before calling an abstract subclass hook.
 * The presenter is itself the IPresentCallback, so results reach these methods only if bindModel
 * builds the model with this presenter as its callback.
 */
package com.android.xutils.mvp.base;

import com.android.xutils.http.HttpMethod;

public abstract class BasePresenter<T,E> implements IPresentCallback<E>{

    private BaseModel<T,E> mBaseModel;
    private BaseView mBaseView;

    public BasePresenter(BaseView baseView){
        this.mBaseView = baseView;
        // bindModel runs inside this super constructor, before subclass field initializers, so it
        // must not rely on subclass fields.
        mBaseModel = bindModel();
    }

    public final void loadGet(T vo,boolean isLoading){
        mBaseView.onLoadStart(isLoading);
        // transformationClass is asked on every call and handed to the model, which keeps it to
        // parse this response.
        mBaseModel.doHttp(vo,transformationClass(),HttpMethod.GET);
    }

    public final void loadPost(T vo,boolean isLoading){
        mBaseView.onLoadStart(isLoading);
        mBaseModel.doHttp(vo,transformationClass(),HttpMethod.POST);
    }

    /**
     * 解析成功后回调
     */
    @Override
    public final void onCallbackSuccess(String api, E responseVo){
        mBaseView.onLoadSuccess();
        onSuccess(api, responseVo);
    }

    /**
     * 解析成功，有列表数据
     * @param api 成功的api
     * @param responseDatas 返回的json数组字符串
     */
    @Override
    public void onCallbackList(String api, String responseDatas){
        mBaseView.onLoadSuccess();
        onSuccessList(api, responseDatas);
    }

    @Override
    public void onErrorMsg(String errorMsg){
        // Error messages also end loading through onLoadSuccess; for a network error BaseModel
        // calls this before onCallbackError, so the view sees onLoadSuccess and then onLoadFail.
        mBaseView.onLoadSuccess();
        onHttpFailMsg(errorMsg);
    }

    /**
     * 请求失败后回调
     */
    @Override
    public final void onCallbackError(String api, Throwable ex, boolean isOnCallback){
        mBaseView.onLoadFail(ex, isOnCallback);
        onError(api, ex, isOnCallback);
    }

    /**
     * token失效回调
     */
    @Override
    public void onTokenError(){
        // Token expiry goes only to the view; no subclass hook runs.
        mBaseView.onTokenErr();
    }

    /**
     * 解析的网络实例
     */
    public abstract BaseModel<T,E> bindModel();

    /**
     * 解析的类型
     */
    public abstract Class<E> transformationClass();

    /**
     * 解析成功后的回调
     * @param api 解析的api，用于区分不同的api
     * @param vo 解析好的实体类
     */
    public abstract void onSuccess(String api, E vo);

    /**
     * 解析成功，有列表数据
     * @param api 成功的api
     * @param responseDatas 返回的json数组字符串
     */
    public abstract void onSuccessList(String api, String responseDatas);

    /**
     * 请求错误回调
     * @param api 请求的api，用于区分不同的api
     * @param ex 异常信息
     */
    public abstract void onError(String api, Throwable ex, boolean isOnCallback);

    /**
     * 网络请求错误的提示信息
     */
    public abstract void onHttpFailMsg(String errorMsg);

}
