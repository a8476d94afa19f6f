// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): result of a request without a value.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
