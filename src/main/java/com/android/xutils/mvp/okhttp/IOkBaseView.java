package com.android.xutils.mvp.okhttp;

/**
 * desc: OkHttp中View进行数据更改显示结果
 */
public interface IOkBaseView extends OkBaseView {

    /**
     * 请求结果
     * @param api api
     * @param msg 返回的消息
     * @param success 是否成功
     */
    void onResult(String api, String msg, boolean success);

}
