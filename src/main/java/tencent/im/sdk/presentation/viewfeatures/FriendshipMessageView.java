/*
 * Friendship notice contract: one callback for the full list, another for the newest item plus the
 * unread count.
 */
package tencent.im.sdk.presentation.viewfeatures;

import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

import java.util.List;

public interface FriendshipMessageView {

    public void onGetFriendshipMessage(List<TIMFriendFutureItem> items);

    public void onGetFriendshipLastMessage(TIMFriendFutureItem msg, long unread);
}
