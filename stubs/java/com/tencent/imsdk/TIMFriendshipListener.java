// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): told of friendship changes of the logged-in user.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

import java.util.List;

public interface TIMFriendshipListener {
    /** Someone asked to become a friend. */
    void onAddFriendReqs(List<TIMFriendFutureItem> reqs);

    /** Friends were added or removed, or a remark changed. */
    void onFriendListChanged();
}
