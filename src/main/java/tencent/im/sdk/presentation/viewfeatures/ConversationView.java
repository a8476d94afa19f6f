/*
 * Conversation list contract: the initial list, then updates for single messages, group info,
 * friendship notices, removals by identifier and full or avatar-only refreshes.
 */
package tencent.im.sdk.presentation.viewfeatures;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;

import java.util.List;

public interface ConversationView extends MvpView {

    void updateGroupInfo(TIMGroupCacheInfo groupInfo);

    void updateFriendshipMessage();

    void updateMessage(TIMMessage message);

    void removeConversation(String identify);

    void initView(List<TIMConversation> conversationList);

    void refresh();

    /**
     * 刷新缓存好友的头像
     * */
    void refreshAvatar();

}
