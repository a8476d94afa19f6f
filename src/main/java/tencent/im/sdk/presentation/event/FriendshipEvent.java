package tencent.im.sdk.presentation.event;

import com.tencent.imsdk.TIMFriendshipListener;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

import java.util.List;
import java.util.Observable;

/**
 * 好友关系通知：observers get a NotifyType telling what changed.
 */
public class FriendshipEvent extends Observable implements TIMFriendshipListener {

    public enum NotifyType {
        /** 收到新的好友请求 */
        ADD_REQ,
        /** 好友列表或备注变化 */
        FRIEND_LIST
    }

    private static FriendshipEvent instance = new FriendshipEvent();

    private FriendshipEvent() {
    }

    public static FriendshipEvent getInstance() {
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config.setFriendshipListener(this);
    }

    @Override
    public void onAddFriendReqs(List<TIMFriendFutureItem> reqs) {
        setChanged();
        notifyObservers(NotifyType.ADD_REQ);
    }

    @Override
    public void onFriendListChanged() {
        setChanged();
        notifyObservers(NotifyType.FRIEND_LIST);
    }
}
