/*
 * Shows the user's messages in a RecyclerView that loads pages of 20 as the user scrolls. request
 * posts a PageRequest for the current page through NotificationListPresenter. onNotificationList
 * appends each non-empty page and advances page, and an empty page ends loading. An error marks
 * the load as failed. Tapping an item opens ReadMessageActivity with the item's id, title and
 * content.
 */
package com.brinomex.mall.message;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.page.request.PageRequest;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class NotificationActivity extends BaseActivity implements INotificationView, BaseQuickAdapter.RequestLoadMoreListener,BaseQuickAdapter.OnItemClickListener {

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    private List<UserMessage> mData;
    private NotificationAdapter mAdapter;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_message);
        initPtrView();
        request();
    }

    private void request() {
        PageRequest p = new PageRequest();
        p.setLimit(20);
        // page advances only after a non-empty reply, so a failed request asks for the same page
        // again.
        p.setPage(page);
        new NotificationListPresenter(this).POST(getClass(),p,false);
    }

    private void initPtrView() {
        mData = new ArrayList<>();
        mAdapter = new NotificationAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(this,mRecyclerView,mAdapter,this);
    }

    @Override
    public void onLoadMoreRequested() {
        request();
    }

    @Override
    public void onNotificationList(List<UserMessage> data) {
        // A null or empty page means there is no more data, and loadMoreEnd stops further loading.
        // For example, with 45 messages, pages of 20, 20 and 5 are appended, and the fourth reply,
        // which is empty, ends loading.
        if (data == null || data.isEmpty()){
            mAdapter.loadMoreEnd();
        } else {
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
            page++;
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onNotificationErr(String msg) {
        ShowInfo(msg);
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final UserMessage item = (UserMessage) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putLong("id",item.getId());
        bundle.putString("title",item.getTitle());
        bundle.putString("web_content",item.getContext());
        UIUtils.openActivity(this,ReadMessageActivity.class,bundle);
    }
}
