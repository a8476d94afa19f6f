package tencent.im.sdk.model;

import android.content.Context;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

import tencent.im.sdk.AvatarCache;
import tencent.im.sdk.TIMHelper;

/**
 * 单聊或群聊会话
 */
public class NormalConversation extends Conversation {

    private TIMConversation conversation;
    private Message lastMessage;

    public NormalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        identify = conversation.getPeer();
        lastMessage = MessageFactory.getMessage(conversation.getLastMsg());
    }

    public TIMConversationType getType() {
        return conversation.getType();
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public long getUnreadNum() {
        return conversation.getUnreadMessageNum();
    }

    /**
     * A friend's display name or a group's name; the identifier when neither is known.
     */
    @Override
    public String getName() {
        if (getType() == TIMConversationType.Group) {
            return GroupInfo.getInstance().getGroupName(identify);
        }
        FriendProfile profile = FriendshipInfo.getInstance().getProfile(identify);
        return profile == null ? identify : profile.getName();
    }

    @Override
    public String getAvatar() {
        return getType() == TIMConversationType.Group ? AvatarCache.getGroupAvatar(identify) : AvatarCache.getUserAvatar(identify);
    }

    @Override
    public String getLastMessageSummary() {
        return lastMessage == null ? "" : lastMessage.getSummary();
    }

    @Override
    public long getLastMessageTime() {
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp();
    }

    @Override
    public void navToDetail(Context context) {
        if (getType() == TIMConversationType.Group) {
            TIMHelper.getInstance().openGroupChat(context, identify, 3);
        } else {
            TIMHelper.getInstance().openC2CChat(context, identify, 3);
        }
    }

    /**
     * The same peer and type is the same conversation.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NormalConversation)) {
            return false;
        }
        NormalConversation that = (NormalConversation) o;
        return identify.equals(that.identify) && getType() == that.getType();
    }

    @Override
    public int hashCode() {
        return identify.hashCode() * 31 + getType().hashCode();
    }
}
