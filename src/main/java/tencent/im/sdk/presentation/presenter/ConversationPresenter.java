package tencent.im.sdk.presentation.presenter;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;
import com.tencent.imsdk.ext.sns.TIMFriendshipManagerExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import tencent.im.sdk.AvatarCache;
import tencent.im.sdk.presentation.event.FriendshipEvent;
import tencent.im.sdk.presentation.event.GroupEvent;
import tencent.im.sdk.presentation.event.MessageEvent;
import tencent.im.sdk.presentation.event.RefreshEvent;
import tencent.im.sdk.presentation.viewfeatures.ConversationView;

/**
 * 会话界面逻辑：loads the conversation list and passes new messages, friend requests and group
 * changes on to the view until stop().
 */
public class ConversationPresenter implements Observer {

    private ConversationView view;

    public ConversationPresenter(ConversationView view) {
        this.view = view;
        MessageEvent.getInstance().addObserver(this);
        FriendshipEvent.getInstance().addObserver(this);
        GroupEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent) {
            view.updateMessage((TIMMessage) data);
        } else if (observable instanceof FriendshipEvent) {
            if (data == FriendshipEvent.NotifyType.ADD_REQ) {
                view.updateFriendshipMessage();
            }
        } else if (observable instanceof GroupEvent) {
            if (data instanceof String) {
                view.removeConversation((String) data);
            } else {
                view.updateGroupInfo((TIMGroupCacheInfo) data);
            }
        } else if (observable instanceof RefreshEvent) {
            getConversation();
        }
    }

    /**
     * Hands the conversation list and each one's last message to the view, then fetches the avatars of users not yet cached and
     * calls refreshAvatar once they are in.
     */
    public void getConversation() {
        List<TIMConversation> list = TIMManager.getInstance().getConversationList();
        view.initView(list);
        // Each last message, oldest first, so views that count unread or move a conversation up see them all.
        for (int i = list.size() - 1; i >= 0; i--) {
            TIMMessage last = list.get(i).getLastMsg();
            if (last != null) {
                view.updateMessage(last);
            }
        }
        List<String> users = new ArrayList<>();
        for (TIMConversation item : list) {
            if (item.getType() == TIMConversationType.C2C && !AvatarCache.haveRecord(item.getPeer(), TIMConversationType.C2C)) {
                users.add(item.getPeer());
            }
        }
        if (users.isEmpty()) {
            view.refreshAvatar();
            return;
        }
        TIMFriendshipManagerExt.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                view.refreshAvatar();
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                for (TIMUserProfile item : profiles) {
                    AvatarCache.putUserAvatar(item.getIdentifier(), item.getFaceUrl());
                }
                view.refreshAvatar();
            }
        });
    }

    /**
     * Stops passing events to the view.
     */
    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
        FriendshipEvent.getInstance().deleteObserver(this);
        GroupEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }
}
