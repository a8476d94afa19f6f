/*
 * Receives a model's outcome: a Gson-built object, the raw JSON array text for list content, an
 * error message, or a request failure with its throwable.
 */
package com.android.xutils.mvp.base;

public interface IPresentCallback<E> {

    /**
     * 解析成功后回调
     */
    void onCallbackSuccess(String api, E responseVo);

    /**
     * 解析成功，有列表数据
     * @param responseDatas 返回的json数组字符串
     */
    void onCallbackList(String api, String responseDatas);

    /**
     * 解析失败信息
     */
    void onErrorMsg(String errorMsg);

    void onTokenError();

    /**
     * 请求失败后的错误回调
     */
    void onCallbackError(String api, Throwable ex, boolean isOnCallback);

}
