package tencent.im.sdk.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import tencent.im.sdk.R;
import tencent.im.sdk.model.Conversation;
import tencent.im.sdk.model.CustomMessage;
import tencent.im.sdk.model.MessageFactory;
import tencent.im.sdk.model.NormalConversation;
import tencent.im.sdk.presentation.presenter.ConversationPresenter;
import tencent.im.sdk.presentation.presenter.FriendshipManagerPresenter;
import tencent.im.sdk.presentation.viewfeatures.ConversationView;
import tencent.im.sdk.presentation.viewfeatures.FriendshipMessageView;

/**
 * 会话列表：C2C and group conversations, newest first, with unread counts; a tap opens the chat.
 * The number of unread friend requests goes to the ChangeFriendShipCount listener.
 */
public class ConversationFragment extends Fragment implements ConversationView, FriendshipMessageView, AdapterView.OnItemClickListener {

    /**
     * 未读好友请求数
     */
    public interface ChangeFriendShipCount {
        void friendShipCount(int count);
    }

    private ChangeFriendShipCount friendShipCount;
    private List<Conversation> conversationList = new LinkedList<>();
    private ConversationPresenter presenter;
    private ConversationAdapter adapter;

    public void setFriendShipCount(ChangeFriendShipCount friendShipCount) {
        this.friendShipCount = friendShipCount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_fragment_conversation, container, false);
        ListView listView = (ListView) view.findViewById(R.id.im_conversation_list);
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setEmptyView(view.findViewById(R.id.im_conversation_empty));
        listView.setOnItemClickListener(this);
        presenter = new ConversationPresenter(this);
        presenter.getConversation();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unread counts change while a chat is open.
        refresh();
    }

    @Override
    public void onDestroyView() {
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void initView(List<TIMConversation> list) {
        conversationList.clear();
        for (TIMConversation item : list) {
            switch (item.getType()) {
                case C2C:
                case Group:
                    conversationList.add(new NormalConversation(item));
                    break;
            }
        }
        refresh();
        updateFriendshipMessage();
    }

    /**
     * Moves the message's conversation to the top with the message as its last one.
     */
    @Override
    public void updateMessage(TIMMessage message) {
        if (MessageFactory.getMessage(message) instanceof CustomMessage) {
            return;
        }
        NormalConversation conversation = new NormalConversation(message.getConversation());
        Iterator<Conversation> iterator = conversationList.iterator();
        while (iterator.hasNext()) {
            if (conversation.equals(iterator.next())) {
                iterator.remove();
                break;
            }
        }
        conversation.setLastMessage(MessageFactory.getMessage(message));
        // At the front, so it stays before conversations with a message in the same second.
        conversationList.add(0, conversation);
        refresh();
    }

    @Override
    public void updateGroupInfo(TIMGroupCacheInfo groupInfo) {
        refresh();
    }

    /**
     * Asks for the friend requests; the unread count arrives in onGetFriendshipLastMessage.
     */
    @Override
    public void updateFriendshipMessage() {
        new FriendshipManagerPresenter(this).getFriendshipLastMessage();
    }

    @Override
    public void removeConversation(String identify) {
        Iterator<Conversation> iterator = conversationList.iterator();
        while (iterator.hasNext()) {
            if (identify.equals(iterator.next().getIdentify())) {
                iterator.remove();
                break;
            }
        }
        refresh();
    }

    @Override
    public void refresh() {
        Collections.sort(conversationList);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshAvatar() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> items) {
    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unreadCount) {
        if (friendShipCount != null) {
            friendShipCount.friendShipCount((int) unreadCount);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        conversationList.get(position).navToDetail(getActivity());
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversationList.size();
        }

        @Override
        public Conversation getItem(int position) {
            return conversationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_item_conversation, parent, false);
            }
            Conversation conversation = getItem(position);
            int defaultAvatar = ((NormalConversation) conversation).getType() == TIMConversationType.Group ? R.drawable.head_group : R.drawable.head_other;
            ImageView avatar = (ImageView) convertView.findViewById(R.id.im_conversation_avatar);
            if (TextUtils.isEmpty(conversation.getAvatar())) {
                avatar.setImageResource(defaultAvatar);
            } else {
                Glide.with(parent.getContext()).load(conversation.getAvatar()).placeholder(defaultAvatar).error(defaultAvatar).into(avatar);
            }
            ((TextView) convertView.findViewById(R.id.im_conversation_name)).setText(conversation.getName());
            ((TextView) convertView.findViewById(R.id.im_conversation_message)).setText(conversation.getLastMessageSummary());
            TextView unread = (TextView) convertView.findViewById(R.id.im_conversation_unread);
            long unreadNum = conversation.getUnreadNum();
            unread.setText(String.valueOf(unreadNum));
            unread.setVisibility(unreadNum > 0 ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
