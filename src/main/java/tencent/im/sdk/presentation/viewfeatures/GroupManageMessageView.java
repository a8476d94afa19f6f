/*
 * Group join-request contract: the full pending list, or the newest item with an unread count.
 */
package tencent.im.sdk.presentation.viewfeatures;

import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;

import java.util.List;

public interface GroupManageMessageView {
    public void onGetGroupManageMessage(List<TIMGroupPendencyItem> items);

    public void onGetGroupManageLastMessage(TIMGroupPendencyItem item, long unreadCount);
}
