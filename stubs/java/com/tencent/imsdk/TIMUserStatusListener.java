// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): sign-in state listener (never fired by the stand-in itself: no second device, no sig expiry).
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
