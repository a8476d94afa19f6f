/*
 * Shows the after-sale orders of one type in a list. newInstance stores the type in the arguments,
 * and initSuccessView reads it back, defaulting to REFUND. It then builds the adapter over mData
 * and requests the list at once. InTheAfterSaleOrderPresenter reports back through onOrderList and
 * onOrderErr.
 */
package com.brinomex.mall.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.Orderform;
import com.brinomex.mall.bean.page.request.AfterSalePageRequest;
import com.brinomex.mall.order.IOrderListView;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class AfterSaleFragment extends BaseFragment implements IOrderListView {
    @ViewInject(value = R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    private AfterSaleAdapter mAdapter;

    private int mAfterSaleType;

    /**
     * Shared with mAdapter as its backing list, so rows change only by mutating this list and then
     * notifying the adapter.
     */
    private List<Orderform> mData;

    public static AfterSaleFragment newInstance(int afterSaleType) {
        Bundle args = new Bundle();
        args.putInt(AfterSaleType.KEY, afterSaleType);
        AfterSaleFragment fragment = new AfterSaleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(@Nullable Bundle savedInstanceState) {
        mAfterSaleType = getArguments().getInt(AfterSaleType.KEY, AfterSaleType.REFUND);
        // The adapter must exist before refresh, because the response fills mData and notifies
        // mAdapter.
        initRecycle();
        refresh();
    }

    private void initRecycle() {
        mData = new ArrayList<>();
        mAdapter = new AfterSaleAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultSpaceLinearRecycler(mContext, mRecyclerView, mAdapter);
    }

    public void refresh() {
        AfterSalePageRequest vo = new AfterSalePageRequest();
        // One request fetches up to 100 records of the stored type, for the current page held in
        // the superclass's page field.
        vo.setLimit(100);
        vo.setPage(page);
        vo.setReturnType(mAfterSaleType);
        new InTheAfterSaleOrderPresenter(this, mAfterSaleType).POST(this.getClass(), vo, true);
    }

    @Override
    public void onOrderList(int orderState, List<Orderform> datas) {
        // A null or empty list shows the empty view and leaves the current rows in mData.
        if (datas != null && !datas.isEmpty()) {
            showRootSuccessView();
            // A reload (after an application changed) replaces the rows shown.
            mData.clear();
            mData.addAll(datas);
            mAdapter.notifyDataSetChanged();
        } else {
            showRootEmptyView();
        }
    }

    @Override
    public void onOrderErr(int orderState, String errCode) {
        ShowInfo(errCode);
    }
}
