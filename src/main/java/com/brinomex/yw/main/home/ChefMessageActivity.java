package com.brinomex.yw.main.home;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.brinomex.mall.badge.BadgeView;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.message.MessageCenterActivity;
import com.brinomex.mall.utils.log;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;
import com.brinomex.yw.main.chat.ChefConversationListActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.AvatarCache;
import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.model.Conversation;
import tencent.im.sdk.model.CustomMessage;
import tencent.im.sdk.model.MessageFactory;
import tencent.im.sdk.model.NormalConversation;
import tencent.im.sdk.presentation.presenter.ConversationPresenter;
import tencent.im.sdk.presentation.viewfeatures.ConversationView;
import tencent.im.sdk.presentation.viewfeatures.GroupInfoView;

public class ChefMessageActivity extends BaseActivity implements ConversationView {

    @ViewInject(R.id.sc_system_message)
    private SettingCenterItem mSc_system_message;

    @ViewInject(R.id.sc_evaluate_message)
    private SettingCenterItem mSc_evaluate_message;

    @ViewInject(R.id.sc_thumbs_like)
    private SettingCenterItem mSc_thumbs_like;

    @ViewInject(R.id.sc_private_message)
    private SettingCenterItem mSc_private_message;

    BadgeView badgeView;


    private ConversationPresenter presenter;
    private boolean initFinish;
    private List<Conversation> conversationList = new LinkedList<>();

    private List<String> groupList;

    @Override
    public int onLayoutId() {
        return R.layout.activity_chef_msg;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("消息中心");

        presenter = new ConversationPresenter(this);
        presenter.getConversation();
    }


    @Event({R.id.sc_system_message, R.id
            .sc_evaluate_message, R.id.sc_thumbs_like, R.id.sc_private_message})
    private void onClick(View view) {
        Class<?> cls = null;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.sc_system_message:
                // 系统消息
                cls = MessageCenterActivity.class;
                break;
            case R.id.sc_evaluate_message:
                // 评价消息
                cls = MyPraiseActivity.class;
                break;
            case R.id.sc_thumbs_like:
                // 点赞消息
                cls = MyPraiseActivity.class;
                break;
            case R.id.sc_private_message:
                // 私信消息
                cls = ChefConversationListActivity.class;
                break;
            default:
                ShowInfo("次功能暂未开放");
                break;
        }
        if (cls != null) {
            UIUtils.openActivity(this, cls, bundle);
        }
    }

    private void setUnread(int unread) {
        if (badgeView == null) {
            badgeView = new BadgeView(this);
            badgeView.setTargetView(mSc_private_message);
            badgeView.setBadgeMargin(0, 0, UIUtils.dp2Px(3), 0);
            badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        badgeView.setBadgeCount(unread);
    }


    @Override
    public void initView(List<TIMConversation> conversationList) {
        this.conversationList.clear();
        groupList = new ArrayList<>();
        for (TIMConversation item : conversationList) {
            switch (item.getType()) {
                case C2C:
                case Group:
                    this.conversationList.add(new NormalConversation(item));
                    groupList.add(item.getPeer());
                    break;
            }
        }
        updateFriendshipMessage();
    }

    @Override
    public void updateMessage(TIMMessage message) {

        if (MessageFactory.getMessage(message) instanceof CustomMessage) {
            return;
        }

        System.out.println("ConversationFragment updateMessage");
        TIMConversation sourceCvs = message.getConversation();
        NormalConversation conversation = new NormalConversation(sourceCvs);

        //判断好友资料含群组头像情况，没有本地记录的情况下异步请求获取
        judgeGroupAvatar(conversation);

        Iterator<Conversation> iterator = conversationList.iterator();
        //遍历会话列表
        while (iterator.hasNext()) {
            Conversation c = iterator.next();

            if (conversation.equals(c)) {
                conversation = (NormalConversation) c;
                //若此会话存在，从列表中删除
                iterator.remove();
                break;
            }
        }
        conversation.setLastMessage(MessageFactory.getMessage(message));
        //将此会话放到列表最前
        conversationList.add(conversation);
        Collections.sort(conversationList);
        refresh();
    }

    /**
     * 判断好友资料含群组头像情况
     */
    private void judgeGroupAvatar(NormalConversation conversation) {
        if (!initFinish)
            return;
        //若无本地数据，获取数据
        if (!AvatarCache.haveRecord(conversation.getIdentify(), conversation.getType())) {
            switch (conversation.getType()) {
                case Group:
                    TIMHelper.getInstance().getGroupDetailInfo(new GroupInfoView() {
                        @Override
                        public void showGroupInfo(List<TIMGroupDetailInfo> groupInfos) {
                        }
                    }, conversation.getIdentify(), true, false, null);
                    break;
                case C2C:
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void updateFriendshipMessage() {
    }

    @Override
    public void removeConversation(String identify) {
        Iterator<Conversation> iterator = conversationList.iterator();
        while (iterator.hasNext()) {
            Conversation conversation = iterator.next();
            if (conversation.getIdentify() != null && conversation.getIdentify().equals(identify)) {
                //若此会话存在，从列表中删除
                iterator.remove();
                break;
            }
        }

    }

    @Override
    public void updateGroupInfo(TIMGroupCacheInfo info) {
        System.out.println("ConversationFragment updateGroupInfo");
        for (Conversation conversation : conversationList){
            if (conversation.getIdentify() != null && conversation.getIdentify().equals(info.getGroupInfo().getGroupId())){
                break;
            }
        }
    }

    @Override
    public void refresh() {
        Collections.sort(conversationList);
        long unreadNum = 0;
        for (Conversation conversation : conversationList) {
            unreadNum += conversation.getUnreadNum();
        }


        setUnread((int) unreadNum);
        log.e("未读总数：" + unreadNum);
    }

    @Override
    public void refreshAvatar() {
        initFinish = true;
    }
}
