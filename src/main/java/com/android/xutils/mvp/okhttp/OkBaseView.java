package com.android.xutils.mvp.okhttp;

/**
 * desc: 提供给加载时使用，进行结果的恢复
 */
public interface OkBaseView {
    /**
     * 开始请求前开始显示加载状态，是否显示loading对话框
     */
    void onOkLoadStart(boolean isShowLoading);

    /**
     * 请求完成，与onOkLoadStart对应
     */
    void onOkSuccess();

    /**
     * 请求失败回调
     * @param failMsg 失败的提示信息
     */
    void onOkFail(String failMsg);

    /**
     * 网络请求出错时调用
     */
    void onOkErr();

    /**
     * token已失效的回调
     * @param tokenInvalidMsg token已失效的提示信息，返回code为403
     */
    void onTokenErr(String tokenInvalidMsg);

}
