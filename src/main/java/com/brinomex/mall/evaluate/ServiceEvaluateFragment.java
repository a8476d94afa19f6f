/*
 * Shows the orders awaiting evaluation in a RecyclerView and reloads them whenever the fragment
 * resumes or becomes visible again. refresh builds a page request and posts it through a new
 * ServiceEvaluatePresenter, with this fragment as the view. The presenter answers through
 * onOrderList or onOrderErr. onOrderList fills each order's items and store id from its unvalued
 * goods, then refills the shared mData list in place and tells mAdapter to redraw, so initRecycle
 * must have run before any result arrives.
 */
package com.brinomex.mall.evaluate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.Orderform;
import com.brinomex.mall.bean.page.request.PageRequest;
import com.brinomex.mall.order.IOrderListView;
import com.brinomex.mall.order.OrderStates;
import com.brinomex.mall.order.newly.NewOrderListAdapter;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 描述：待评价
 */
public class ServiceEvaluateFragment extends BaseFragment implements IOrderListView {


    public static ServiceEvaluateFragment newInstance() {
        Bundle args = new Bundle();
        ServiceEvaluateFragment fragment = new ServiceEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(@Nullable Bundle savedInstanceState) {
        initRecycle();

    }

    /**
     * This is the same list instance handed to the adapter, so it is cleared and refilled rather
     * than reassigned.
     */
    private List<Orderform> mData;
    private NewOrderListAdapter mAdapter;

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    private void initRecycle() {
        mData = new ArrayList<>();
        mAdapter = new NewOrderListAdapter(mData, OrderStates.SERVICE_STATE, null);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultSpaceLinearRecycler(mContext, mRecyclerView, mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) refresh();
    }

    public void refresh() {
        PageRequest vo = new PageRequest();
        vo.setPage(page);
        // At most 100 orders come back for the current page, and each result replaces the list
        // instead of appending to it.
        vo.setLimit(100);
        new ServiceEvaluatePresenter(this).POST(getClass(), vo, true);
    }

    @Override
    public void onOrderList(int orderState, List<Orderform> datas) {
        if (datas != null && !datas.isEmpty()) {
            for (Orderform data : datas) {
                // The store id is taken from the first unvalued goods entry only. An order with
                // goods from several stores is therefore tagged with the first entry's store.
                data.setStoreId(data.getGoodsUnvaluedList().get(0).getStoreId());
                data.setItems(data.getGoodsUnvaluedList());
            }
            showRootSuccessView();
            mData.clear();
            mData.addAll(datas);
            mAdapter.notifyDataSetChanged();
        } else {
            // A null or empty result shows the empty view and leaves the old list contents
            // untouched.
            showRootEmptyView();
        }
    }

    @Override
    public void onOrderErr(int orderState, String msg) {
        ShowInfo(msg);
    }
}
