/*
 * Receives the SDK friend status after adding, deleting or moving a friend to another group.
 */
package tencent.im.sdk.presentation.viewfeatures;

import com.tencent.imsdk.ext.sns.TIMFriendStatus;

public interface FriendshipManageView {

    public void onAddFriend(TIMFriendStatus status);

    public void onDelFriend(TIMFriendStatus status);

    /**
     * Also gets the name of the group the friend was moved to.
     */
    public void onChangeGroup(TIMFriendStatus status, String groupName);
}
