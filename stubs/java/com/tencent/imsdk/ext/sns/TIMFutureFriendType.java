// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): state of a friend request: received, sent and waiting, sent and accepted.
package com.tencent.imsdk.ext.sns;

public enum TIMFutureFriendType {
    TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE,
    TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE,
    TIM_FUTURE_FRIEND_DECIDE_TYPE
}
