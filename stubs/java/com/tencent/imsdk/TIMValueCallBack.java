// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): result of a request with a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
