package tencent.im.sdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import tencent.im.sdk.R;
import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.model.CustomMessage;
import tencent.im.sdk.model.FriendProfile;
import tencent.im.sdk.model.FriendshipInfo;
import tencent.im.sdk.model.Message;
import tencent.im.sdk.model.MessageFactory;
import tencent.im.sdk.model.NormalConversation;
import tencent.im.sdk.presentation.event.MessageEvent;
import tencent.im.sdk.presentation.event.RefreshEvent;
import tencent.im.sdk.presentation.viewfeatures.GroupInfoView;

/**
 * 聊天界面：the messages of one C2C or group conversation and a text input. New messages of this
 * conversation appear as they arrive and are marked read while the chat is open.
 */
public class ChatFragment extends Fragment implements Observer, GroupInfoView, View.OnClickListener {

    private static final int MESSAGE_COUNT = 50;

    private String identify;
    private TIMConversationType type;
    private IChat iChat;
    private TIMConversation conversation;
    private List<Message> messageList = new ArrayList<>();
    private MessageAdapter adapter;
    private ListView listView;
    private EditText input;

    /**
     * context receives the title (IChat) when it implements IChat; appType is not used by the chat.
     */
    public static ChatFragment newInstance(String identify, TIMConversationType type, int appType, Context context) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("identify", identify);
        args.putSerializable("type", type);
        fragment.setArguments(args);
        if (context instanceof IChat) {
            fragment.iChat = (IChat) context;
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_fragment_chat, container, false);
        identify = getArguments().getString("identify");
        type = (TIMConversationType) getArguments().getSerializable("type");
        listView = (ListView) view.findViewById(R.id.im_chat_list);
        input = (EditText) view.findViewById(R.id.im_chat_input);
        view.findViewById(R.id.im_chat_send).setOnClickListener(this);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);

        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        initTitle();
        loadMessages();
        return view;
    }

    private void initTitle() {
        if (type == TIMConversationType.Group) {
            TIMHelper.getInstance().getGroupDetailInfo(this, identify, true, false, null);
            if (iChat != null) {
                iChat.showMoreImg();
            }
        } else if (iChat != null) {
            iChat.onSetTitle(new NormalConversation(TIMManager.getInstance().getConversation(type, identify)).getName());
        }
    }

    @Override
    public void showGroupInfo(List<TIMGroupDetailInfo> groupInfos) {
        if (iChat != null && !groupInfos.isEmpty()) {
            iChat.onSetTitle(groupInfos.get(0).getGroupName());
        }
    }

    /**
     * Loads the latest messages of the logged-in user's conversation and marks them read.
     */
    private void loadMessages() {
        conversation = TIMManager.getInstance().getConversation(type, identify);
        conversation.getMessage(MESSAGE_COUNT, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                messageList.clear();
                for (TIMMessage item : messages) {
                    addMessage(item);
                }
                conversation.setReadMessage();
                showMessages();
            }
        });
    }

    private void addMessage(TIMMessage message) {
        Message item = MessageFactory.getMessage(message);
        if (!(item instanceof CustomMessage)) {
            messageList.add(item);
        }
    }

    private void showMessages() {
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof RefreshEvent) {
            loadMessages();
            return;
        }
        TIMMessage message = (TIMMessage) data;
        TIMConversation source = message.getConversation();
        if (source.getType() == type && source.getPeer().equals(identify)) {
            addMessage(message);
            conversation.setReadMessage();
            showMessages();
        }
    }

    /**
     * 发送文本消息
     */
    @Override
    public void onClick(View v) {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                input.setText("");
                addMessage(sent);
                showMessages();
            }
        });
    }

    @Override
    public void onDestroyView() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
        super.onDestroyView();
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messageList.size();
        }

        @Override
        public Message getItem(int position) {
            return messageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_item_chat_message, parent, false);
            }
            Message message = getItem(position);
            ((LinearLayout) convertView).setGravity(message.isSelf() ? Gravity.RIGHT : Gravity.LEFT);
            TextView sender = (TextView) convertView.findViewById(R.id.im_message_sender);
            // Only group chats name the sender of others' messages.
            if (type == TIMConversationType.Group && !message.isSelf()) {
                FriendProfile profile = FriendshipInfo.getInstance().getProfile(message.getSender());
                sender.setText(profile == null ? message.getSender() : profile.getName());
                sender.setVisibility(View.VISIBLE);
            } else {
                sender.setVisibility(View.GONE);
            }
            ((TextView) convertView.findViewById(R.id.im_message_content)).setText(message.getSummary());
            return convertView;
        }
    }
}
