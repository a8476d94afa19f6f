/*
 * Shows a paged list of OrderformItem rows still awaiting a comment and opens
 * InsertEvaluateActivity for a tapped row. initSuccessView sets up the adapter and sends the first
 * request. Each request posts a 20-item PageRequest through a new BeEvaluatePresenter, whose
 * callbacks append the page, end paging or mark a failure. The inherited page and isRefresh fields
 * carry paging state from the request to its reply.
 */
package com.brinomex.mall.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.OrderformItem;
import com.brinomex.mall.bean.page.request.PageRequest;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 功能描述：代评价 列表
 */
public class BeEvaluateFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BeEvaluatePresenter.IBeEvaluateView, BaseQuickAdapter.OnItemChildClickListener {
    public static BeEvaluateFragment newInstance() {
        Bundle args = new Bundle();
        BeEvaluateFragment fragment = new BeEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    List<OrderformItem> mData;
    BeEvaluatedAdapter mAdapter;

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        initRecycler();
        request();
    }

    /**
     * Must run before request, since the reply callbacks use mData and mAdapter.
     */
    private void initRecycler() {
        mData = new ArrayList<>();
        mAdapter = new BeEvaluatedAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(getContext(), mRecyclerView, mAdapter, this);
        mAdapter.setOnItemChildClickListener(this);
    }

    private void request() {
        // A refresh restarts at page 1. A load-more keeps the page that the last non-empty reply
        // advanced to.
        if (isRefresh) {
            page = 1;
        }
        PageRequest vo = new PageRequest();
        vo.setLimit(20);
        vo.setPage(page);
        new BeEvaluatePresenter(this).POST(getClass(), vo, false);
    }

    @Override
    public void onLoadMoreRequested() {
        request();
    }

    @Override
    public void beEvaluate(List<OrderformItem> data) {
        // A refreshed first page replaces the old rows, even when it is empty.
        if (isRefresh) {
            isRefresh = false;
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (data == null || data.isEmpty()) {
            mAdapter.loadMoreEnd();
        } else {
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
            // Advanced only after a non-empty page: a refresh sets page to 1 and a filled reply
            // makes it 2, so the next load asks for page 2.
            page++;
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void beEvaluateFail(String msg) {
        // page is left unchanged, so a later load asks for the same page again. After a failed
        // refresh, isRefresh stays set, so the next success still clears the list.
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderformItem item = (OrderformItem) adapter.getItem(position);
        // The tapped item is passed under order_item_data, and the form's result comes back in
        // onActivityResult.
        UIUtils.openActivityForResult(this, InsertEvaluateActivity.class, "order_item_data", item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only refreshOrder reloads the list from page 1. Other results leave it as it is.
        if (Constants.ReturnCode.refreshOrder == resultCode){
            isRefresh = true;
            request();
        }
    }
}
