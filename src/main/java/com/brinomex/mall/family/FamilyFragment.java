/*
 * Family tab: a header with the user's avatar and entries for new friends, friends and groups,
 * above an embedded IM ConversationFragment. refresh is the central step. When the user is logged
 * in, it loads the avatar, creates the conversation child fragment if needed and asks TIMHelper
 * for pending friend requests, whose count feeds a badge on the new-friends entry. A logout
 * broadcast runs refresh and then removeConversation, which sets the refresh flag so the next
 * refresh rebuilds the conversation list. The fragment also registers with TIMHelper as its
 * IChatOpen, building companion fragments when a group chat opens.
 */
package com.brinomex.mall.family;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.brinomex.mall.badge.BadgeView;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.broadcast.BroadcastCenter;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.family.friend.FriendShipMessageActivity;
import com.brinomex.mall.family.friend.FriendsListActivity;
import com.brinomex.mall.family.group.GroupMemberListFragment;
import com.brinomex.mall.family.group.GroupsListActivity;
import com.brinomex.mall.main.ShopCartFragment;
import com.brinomex.mall.order.OrderFragment;
import com.brinomex.mall.order.OrderStates;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;

import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IChatOpen;
import tencent.im.sdk.interfaces.IFriendship;
import tencent.im.sdk.ui.ConversationFragment;

public class FamilyFragment extends BaseFragment implements IFriendship, ConversationFragment.ChangeFriendShipCount, IChatOpen, View.OnClickListener {
    public static FamilyFragment newInstance() {
        Bundle args = new Bundle();
        FamilyFragment fragment = new FamilyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_family;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        mBack.setVisibility(View.INVISIBLE);
        mTitle.setText(R.string.des_family_group);
        // Registers this fragment as TIMHelper's IChatOpen, which is the handler behind chatOpen
        // below.
        TIMHelper.getInstance().setChatOpen(this);
        initUserBroadcast();
        refresh();
    }

    BroadcastReceiver logoutReceiver;
    BroadcastCenter mBroadcastCenter;

    private void initUserBroadcast() {
        // removeConversation runs after refresh and sets the flag, so the conversation fragment is
        // rebuilt on the next refresh.
        logoutReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refresh();//刷新头像
                removeConversation();//移除会话列表
            }
        };
        mBroadcastCenter = new BroadcastCenter(mContext);
        mBroadcastCenter.registerLogoutReceiver(logoutReceiver);
    }

    @Override
    public void onDestroy() {
        // The center is null if initSuccessView never ran, and in that case no receiver was
        // registered.
        if (mBroadcastCenter != null) {
            mBroadcastCenter.unregisterReceiver(logoutReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    BadgeView badgeView;

    @Override
    public void onFriendshipLastMessage(TIMFriendFutureItem message, long unreadCount) {
        // The long count is narrowed to int for the badge.
        setUnread((int) unreadCount);
    }

    private void setUnread(int unreadCount) {
        // The badge is built once, on the first count, and attached to the new-friends entry;
        // later calls only change the number.
        if (badgeView == null) {
            badgeView = new BadgeView(mContext);
            badgeView.setTargetView(mNewFriends);
            badgeView.setBadgeMargin(0, 0, UIUtils.dp2Px(3), 0);
            badgeView.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        badgeView.setBadgeCount(unreadCount);
    }

    @Override
    public void onFriendshipMessageList(List<TIMFriendFutureItem> message) {

    }

    @Event({R.id.new_friends, R.id.my_friends, R.id.my_groups})
    private void headClick(View v) {
        // Any other id leaves cls null, so no activity opens.
        Class<?> cls = null;
        switch (v.getId()) {
            case R.id.new_friends:
                cls = FriendShipMessageActivity.class;
                break;
            case R.id.my_friends:
                cls = FriendsListActivity.class;
                break;
            case R.id.my_groups:
                cls = GroupsListActivity.class;
                break;
        }
        if (cls != null)
            UIUtils.openActivity(mContext, cls);
    }

    @ViewInject(R.id.head_left)
    TextView mBack;
    @ViewInject(R.id.head_title)
    TextView mTitle;

    private void initConversation() {
        // Rebuilds when removeConversation has set the flag or when no child fragment exists yet;
        // otherwise the existing conversation list is kept across refreshes.
        if (refresh || mConversationF == null) {
            mConversationF = new ConversationFragment();
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction beginTransaction = fm.beginTransaction();
            beginTransaction.replace(R.id.im_container, mConversationF);
            beginTransaction.commitAllowingStateLoss();
            // Runs the replace at once, so the child is attached before its callback is set on the
            // next lines.
            fm.executePendingTransactions();
            // Clearing the flag here limits each removal to one rebuild.
            refresh = false;
            mConversationF.setFriendShipCount(this);
        }
    }

    private void removeConversation() {
        if (mConversationF != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction beginTransaction = fm.beginTransaction();
            beginTransaction.remove(mConversationF);
            beginTransaction.commitAllowingStateLoss();
            // Nulling the field and setting the flag together make the next initConversation
            // create a fresh fragment.
            mConversationF = null;
            refresh = true;
        }
    }

    /**
     * True from a removeConversation until the next rebuild; it starts out false.
     */
    private boolean refresh;

    @ViewInject(R.id.new_friends)
    private TextView mNewFriends;
    @ViewInject(R.id.head_right_iv)
    protected ImageView mRightIv;
    @ViewInject(R.id.family_avatar)
    private ImageView mAvatar;
    @ViewInject(R.id.head_right)
    protected TextView mRight;


    ConversationFragment mConversationF;

    FamilyPop pop;//添加好友弹框

    @Event(R.id.btn_plus)
    private void btnPlus(View v) {
        // The popup wrapper is created on first use and reused afterwards.
        if (pop == null)
            pop = new FamilyPop(mContext);
        pop.showPop(mRightIv);
    }

    @Event(R.id.view)
    private void viewClick(View v) {
        UIUtils.openActivity(mContext, FriendsListActivity.class);
    }

    public void refresh() {//强制刷新
        // A logged-out user only gets the placeholder avatar; no conversation setup or
        // friend-request lookup happens.
        if (UserCache.getLoginState()) {
            GlideHelper.displayImage(mContext, UserCache.getHeadUrl(), mAvatar, GlideOptionUtils.getCircleUserOption(mContext, R.drawable.head_group));
            initConversation();
            TIMHelper.getInstance().getLastFriendsRequest(this);//获取没有处理的好友消息，以显示红点
        } else {
            mAvatar.setImageResource(R.drawable.person);
        }

    }

    @Override
    public void friendShipCount(int count) {
        setUnread(count);
    }

    ShopCartFragment mShopCartF;
    OrderFragment mOrderF;

    @Override
    public void chatOpen(String identify, TIMConversationType type) {
        // Only group conversations get companions: a member list, an OrderFragment in SHARE state
        // and a non-default ShopCartFragment, all keyed by the group identify.
        if (type == TIMConversationType.Group) {
            mShopCartF = ShopCartFragment.newInstance(false, identify);
            mOrderF = OrderFragment.newInstance(OrderStates.SHARE, identify, null);
            TIMHelper.getInstance().initChatFragment(GroupMemberListFragment.newInstance(identify), mOrderF, mShopCartF, this);
        }
    }

    @Override
    public void onClick(View v) {
        // Triggers the delete action on the cart fragment built by the most recent group chatOpen.
        mShopCartF.onDeleteAction();
    }
}
