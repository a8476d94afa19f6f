/*
 * Lists a store's customer-service accounts and opens a one-to-one IM chat with the one the user
 * taps. On start, the activity reads the store id from the launching intent and asks
 * StoreServicePresenter for the list. onServiceList numbers the entries and appends them to the
 * list the adapter shares. A tap stores the account id in identify. If that account is already a
 * friend, the chat opens at once; otherwise a friend request is sent first, and
 * onFriendOperateResult opens the chat once that request succeeds.
 */
package com.brinomex.mall.im;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IFriendOperate;

public class CheckChatServiceActivity extends BaseActivity implements
        StoreServicePresenter.IServiceListView, BaseQuickAdapter.OnItemClickListener, IFriendOperate {

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    /**
     * This is the same list instance handed to StoreServiceAdapter, so adding to it and then
     * notifying the adapter is how rows appear.
     */
    List<StoreService> mData;
    StoreServiceAdapter mAdapter;

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_online_service);
        initRecycler();
        request(getIntent().getLongExtra("store_id", -1));
    }

    private void initRecycler() {
        mData = new ArrayList<>();
        mAdapter = new StoreServiceAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, mAdapter);
        mAdapter.setOnItemClickListener(this);
    }


    private void request(long storeId) {
        showLoading();
        // The store id is sent as a string, and the outcome comes back through onServiceList or
        // onServiceListFail on this activity.
        new StoreServicePresenter(this).GET(getClass(), String.valueOf(storeId), true);
    }

    @Override
    public void onServiceList(List<StoreService> data) {
        hideLoading();
        for (int i = 0; i < data.size(); i++) {
            StoreService storeService = data.get(i);
            // The server-sent name is replaced with a 1-based label, so the first entry shows 1号客服
            // and the second 2号客服.
            storeService.setName((i + 1) + "号客服");
        }
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onServiceListFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    /**
     * Held across the asynchronous friend request so that onFriendOperateResult knows whom to chat
     * with.
     */
    String identify;


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StoreService service = (StoreService) adapter.getItem(position);
        if (service != null) {
            identify = service.getServiceId();

            openChat();
        }
    }

    private void openChat() {
        TIMHelper timHelper = TIMHelper.getInstance();
        // Only existing friends are opened directly; otherwise the loading view stays up until the
        // friend-operation callback arrives.
        if (timHelper.isFriend(identify)) {
            timHelper.openC2CChat(this, identify, 3);
        } else {
            showLoading();
            timHelper.addFriend(this, identify, "");
        }
    }

    @Override
    public void onFriendOperateResult(boolean isSuccess, String tag, String msg) {
        hideLoading();
        // When the friend request fails, only the loading view is dismissed and no chat opens.
        if (isSuccess) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            TIMHelper.getInstance().openC2CChat(this, identify, 3);
        }
    }
}
