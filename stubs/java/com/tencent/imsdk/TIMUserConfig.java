// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): the listeners of a user session, read by TIMManager and IMServer.
package com.tencent.imsdk;

public class TIMUserConfig {
    TIMUserStatusListener userStatusListener;
    TIMConnListener connListener;
    TIMRefreshListener refreshListener;
    TIMFriendshipListener friendshipListener;
    TIMGroupEventListener groupEventListener;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener l) {
        userStatusListener = l;
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener l) {
        connListener = l;
        return this;
    }

    public TIMUserConfig setRefreshListener(TIMRefreshListener l) {
        refreshListener = l;
        return this;
    }

    public TIMUserConfig setFriendshipListener(TIMFriendshipListener l) {
        friendshipListener = l;
        return this;
    }

    public TIMUserConfig setGroupEventListener(TIMGroupEventListener l) {
        groupEventListener = l;
        return this;
    }
}
