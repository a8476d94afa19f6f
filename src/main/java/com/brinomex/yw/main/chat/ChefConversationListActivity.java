/*
 * Screen that puts a ConversationFragment into view_container and shows the friend-request count
 * on a badge. refresh() runs once when the view is first set up and again after each logout
 * broadcast: it adds the fragment and asks TIMHelper for the latest friend request. The count
 * comes back either through onFriendshipLastMessage or through the fragment's friendShipCount
 * callback, and both update the same badge. The refresh flag together with the mConversationF null
 * check ensures a new fragment is added only at first start or after a logout has removed the old
 * one.
 */
package com.brinomex.yw.main.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;

import com.android.common.utils.UIUtils;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.brinomex.mall.badge.BadgeView;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.broadcast.BroadcastCenter;
import com.brinomex.yw.R;

import java.util.List;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IFriendship;
import tencent.im.sdk.ui.ConversationFragment;

public class ChefConversationListActivity extends BaseActivity implements IFriendship, ConversationFragment.ChangeFriendShipCount {

    ConversationFragment mConversationF;
    BadgeView badgeView;
    BroadcastCenter mBroadcastCenter;
    BroadcastReceiver logoutReceiver;
    /**
     * Set by removeConversation and cleared once a new fragment is added, so only a logout can
     * force a rebuild.
     */
    private boolean refresh;

    @Override
    public int onLayoutId() {
        return R.layout.activity_empty_view;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("会话列表");

        initUserBroadcast();
        refresh();

    }

    private void initUserBroadcast() {
        // On logout the fragment is removed first, so refresh() builds a new one and re-requests
        // the friend-request count.
        logoutReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                removeConversation();
                refresh();
            }
        };
        mBroadcastCenter = new BroadcastCenter(this);
        mBroadcastCenter.registerLogoutReceiver(logoutReceiver);
    }

    private void refresh() {
        initConversation();

        TIMHelper.getInstance().getLastFriendsRequest(this);
    }

    private void initConversation() {
        // On first start the flag is false and the fragment is null, so setup goes ahead; later
        // calls without a logout in between return here.
        if (!refresh && mConversationF != null) {
            return;
        }

        mConversationF = new ConversationFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.view_container, mConversationF);
        fragmentTransaction.commitAllowingStateLoss();
        // Carries out the add now rather than leaving it queued on the main loop.
        fm.executePendingTransactions();

        refresh = false;
    }

    private void removeConversation() {
        if (mConversationF == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        beginTransaction.remove(mConversationF);
        beginTransaction.commitAllowingStateLoss();
        // Clearing the reference and setting the flag let the next initConversation add a fresh
        // fragment.
        mConversationF = null;

        refresh = true;
    }

    @Override
    public void onFriendshipLastMessage(TIMFriendFutureItem message, long unreadCount) {
        // The narrowing cast keeps only the low 32 bits of the long count.
        setUnread((int) unreadCount);
    }

    private void setUnread(int unreadCount) {
        // The badge is created once and reused, so later counts only change its number.
        if (badgeView == null) {
            badgeView = new BadgeView(this);
            badgeView.setBadgeMargin(0, 0, UIUtils.dp2Px(3), 0);
            badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        badgeView.setBadgeCount(unreadCount);
    }

    @Override
    public void onFriendshipMessageList(List<TIMFriendFutureItem> message) {

    }

    @Override
    public void friendShipCount(int count) {
        setUnread(count);
    }

    @Override
    public void onDestroy() {
        // Guards against initSuccessView never having run, in which case no receiver was
        // registered.
        if (mBroadcastCenter != null) {
            mBroadcastCenter.unregisterReceiver(logoutReceiver);
        }
        super.onDestroy();
    }
}
