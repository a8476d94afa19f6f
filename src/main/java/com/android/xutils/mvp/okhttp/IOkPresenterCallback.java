package com.android.xutils.mvp.okhttp;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * desc: OkHttp使用的结果返回接口
 */
public interface IOkPresenterCallback<E> {

    /**
     * 成功后的回调
     * @param api 请求的api
     * @param responseVo 返回的数组
     */
    void onOkList(String api, List<E> responseVo);

    /**
     * 成功后的回调，content为json数组时使用
     * @param api 请求的api
     * @param responseVo 返回的json数组字符串
     */
    void onOkList(String api, String responseVo);

    /**
     * 成功后的回调
     * @param api 请求的api
     * @param responseVo 解析后的结果
     */
    void onOkSuccess(String api, E responseVo);

    /**
     * 解析失败信息
     */
    void onOkFail(String failMsg);

    /**
     * tokenInvalid的消息，code为403的情况表示token已失效
     * @param msg 返回的消息
     */
    void onTokenInvalid(String msg);

    /**
     * 网络请求失败的回调
     */
    void onOkError(String api, Call call, IOException e);

}
