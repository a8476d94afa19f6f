/*
 * Shows the IM friend list with a header that holds an add-friends button, and opens a friend's
 * profile on tap. It registers as an Observer of the FriendshipInfo singleton in initSuccessView
 * and unregisters in onSubDestroy. Each notification reloads the friends from TIMHelper into the
 * adapter.
 */
package com.brinomex.mall.family.friend;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.model.FriendProfile;
import tencent.im.sdk.model.FriendshipInfo;

public class FriendsListActivity extends BaseActivity implements Observer, BaseQuickAdapter.OnItemClickListener {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    private List<FriendProfile> mData;

    private FriendsListAdapter mAdapter;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("好友列表");
        initRecycler();

        FriendshipInfo.getInstance().addObserver(this);
    }

    private void initRecycler() {
        // The list TIMHelper returns is given straight to the adapter.
        mData = TIMHelper.getInstance().getFriends();
        mAdapter = new FriendsListAdapter(mData, false);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.notifyDataSetChanged();

        View headView = LayoutInflater.from(this).inflate(R.layout.layout_friends_head, null);
        mAdapter.addHeaderView(headView);
        // Injecting the header binds the @Event handler for add_friends to the header's button.
        x.view().inject(this, headView);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only FriendshipInfo notifications reload the list; setNewData swaps the adapter's list
        // for the new one.
        if (o instanceof FriendshipInfo) {
            mData = TIMHelper.getInstance().getFriends();
            mAdapter.setNewData(mData);
        }
    }

    @Event(R.id.add_friends)
    private void onNewFriends(View v) {
        switch (v.getId()) {
            case R.id.add_friends:
                UIUtils.openActivity(this, AddFriendsActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FriendProfile friend = (FriendProfile) adapter.getItem(position);
        // The identifier goes under "im_friend_id", the key ProfileActivity reads.
        UIUtils.openActivity(this, ProfileActivity.class, "im_friend_id", friend.getIdentify());
    }

    @Override
    public void onSubDestroy() {
        // Removes this activity from the singleton's observers, so updates stop reaching it after
        // it is destroyed.
        FriendshipInfo.getInstance().deleteObserver(this);
    }
}
