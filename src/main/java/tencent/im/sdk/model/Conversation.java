package tencent.im.sdk.model;

import android.content.Context;

/**
 * 会话的Model。Sorting puts the newest conversation first.
 */
public abstract class Conversation implements Comparable<Conversation> {

    protected String identify;

    public String getIdentify() {
        return identify;
    }

    public abstract long getUnreadNum();

    public abstract String getName();

    public abstract String getAvatar();

    public abstract String getLastMessageSummary();

    /**
     * Seconds since the epoch, 0 without messages.
     */
    public abstract long getLastMessageTime();

    /**
     * Opens the chat of this conversation.
     */
    public abstract void navToDetail(Context context);

    @Override
    public int compareTo(Conversation another) {
        long diff = another.getLastMessageTime() - getLastMessageTime();
        return diff > 0 ? 1 : diff < 0 ? -1 : 0;
    }
}
