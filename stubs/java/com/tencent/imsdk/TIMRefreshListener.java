// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): told after each login that the local data may be reloaded.
package com.tencent.imsdk;

public interface TIMRefreshListener {
    void onRefresh();
}
