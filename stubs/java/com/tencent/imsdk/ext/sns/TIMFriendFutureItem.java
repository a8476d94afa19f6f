// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): one friend request as seen by one of its two users.
package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMUserProfile;

public class TIMFriendFutureItem {
    private final String identifier;
    TIMFutureFriendType type;
    final long addTime;

    TIMFriendFutureItem(String identifier, TIMFutureFriendType type, long addTime) {
        this.identifier = identifier;
        this.type = type;
        this.addTime = addTime;
    }

    /** The other user. */
    public String getIdentifier() {
        return identifier;
    }

    public TIMUserProfile getProfile() {
        return IMServer.profile(identifier, null);
    }

    public TIMFutureFriendType getType() {
        return type;
    }

    /** Seconds since the epoch. */
    public long getAddTime() {
        return addTime;
    }
}
