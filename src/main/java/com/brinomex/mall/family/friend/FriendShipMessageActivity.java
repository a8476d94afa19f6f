/*
 * Lists pending friendship messages from TIMHelper and lets the user accept or refuse each one.
 * getFriendShipList answers in onFriendshipMessageList, which appends to mData, the list the
 * adapter shows. A button tap stores the row in operateItem and sends the decision.
 * onFriendShipHandle then reads that same operateItem, so it reflects the most recent tap.
 */
package com.brinomex.mall.family.friend;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.imsdk.ext.sns.TIMFutureFriendType;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.AvatarCache;
import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IFriendship;
import tencent.im.sdk.interfaces.IFriendshipHandle;
import tencent.im.sdk.model.FriendFuture;

public class FriendShipMessageActivity extends BaseActivity implements IFriendship
        , BaseQuickAdapter.OnItemChildClickListener, IFriendshipHandle {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    private FriendShipMessageAdapter mAdapter;

    /**
     * Shared with the adapter; rows change by editing this list and then calling
     * notifyDataSetChanged.
     */
    private List<FriendFuture> mData;

    private FriendFuture operateItem;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_friends_request);
        // The adapter and mData must exist before the request, because its callback appends to
        // them.
        initRecycler();
        TIMHelper.getInstance().getFriendShipList(this);
    }

    private void initRecycler() {
        mData = new ArrayList<>();
        mAdapter = new FriendShipMessageAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onFriendshipLastMessage(TIMFriendFutureItem message, long unreadCount) {

    }

    @Override
    public void onFriendshipMessageList(List<TIMFriendFutureItem> message) {
        // A null or empty reply changes nothing and marks nothing read.
        if (null != message && !message.isEmpty()) {
            for (TIMFriendFutureItem futureItem : message) {
                mData.add(new FriendFuture(futureItem));
            }
            // The add time of the first message is passed as the read marker.
            TIMHelper.getInstance().readFriendshipMessage(message.get(0).getAddTime());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        operateItem = (FriendFuture) adapter.getItem(position);
        // Any child click other than agree, that is the refuse button, sends agree = false.
        boolean agree = false;
        switch (view.getId()) {
            case R.id.friend_ship_agree:
                agree = true;
                // On agree, the requester's avatar URL is cached under its identifier before the
                // request is sent.
                AvatarCache.putUserAvatar(operateItem.getIdentify(), operateItem.getAvatarUrl());
                break;
        }
        if (null != operateItem) {
            TIMHelper.getInstance().friendShipHandle(operateItem.getIdentify(), agree, this);
        }
    }

    @Override
    public void onFriendShipHandle(boolean isSuccess) {
        // On success the row's type becomes the decided value and the adapter redraws the row from
        // that type; otherwise the row is removed from the list.
        if (isSuccess) {
            operateItem.setType(TIMFutureFriendType.TIM_FUTURE_FRIEND_DECIDE_TYPE);
        } else {
            mData.remove(operateItem);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFriendShipHandleFail(boolean isSuccess) {
        // This failure path only shows a message; the row and operateItem are left as they were.
        ShowInfo("操作失败，请稍后重试");
    }
}
