// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): the friend requests of the logged-in user, newest first, and how many received ones are unread.
package com.tencent.imsdk.ext.sns;

import java.util.List;

public class TIMGetFriendFutureListSucc {
    private final List<TIMFriendFutureItem> items;
    private final long unreadCount;

    TIMGetFriendFutureListSucc(List<TIMFriendFutureItem> items, long unreadCount) {
        this.items = items;
        this.unreadCount = unreadCount;
    }

    public List<TIMFriendFutureItem> getItems() {
        return items;
    }

    public long getUnreadCount() {
        return unreadCount;
    }
}
