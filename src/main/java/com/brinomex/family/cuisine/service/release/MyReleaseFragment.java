/*
 * Pages one user's released items into a load-more list and opens the detail screen for a tapped
 * row. The identify argument set by newInstance picks which presenter fetches the data, and both
 * presenters report back through the same two callbacks. Each non-empty page is appended to the
 * shared list and advances the page counter, so the next load-more asks for the following page.
 */
package com.brinomex.family.cuisine.service.release;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.page.FamilyServiceRequest;
import com.brinomex.family.cuisine.service.FamilyRequiredListPresenter;
import com.brinomex.family.cuisine.service.FamilyService;
import com.brinomex.family.cuisine.service.FamilyServiceAdapter;
import com.brinomex.family.cuisine.service.FamilyServiceListPresenter;
import com.brinomex.family.cuisine.service.IFamilyServiceListView;
import com.brinomex.family.cuisine.service.ServiceDetailActivity;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MyReleaseFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, IFamilyServiceListView {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private FamilyServiceAdapter mAdapter;
    private List<FamilyService> mData;
    private int identity;

    /**
     * The value travels in the fragment arguments and is read back in initSuccessView, so it
     * survives the fragment being recreated from its arguments.
     */
    public static MyReleaseFragment newInstance(int identify) {
        Bundle args = new Bundle();
        args.putInt("identify", identify);
        MyReleaseFragment fragment = new MyReleaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle bundle) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // Read before request, which needs it to choose the presenter.
        identity = getArguments().getInt("identify");
        initRecycler();
        request();
    }

    private void initRecycler() {
        mData = new ArrayList<>();
        mAdapter = new FamilyServiceAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(mContext, mRecyclerView, mAdapter, this);
    }

    private void request() {
        FamilyServiceRequest req = new FamilyServiceRequest();
        // page is the counter kept by BaseFragment; it only moves forward in onFamilyServiceList,
        // so a failed load asks for the same page again.
        req.setPage(page);
        req.setLimit(20);
        req.setUserId(UserCache.getUserId());
        // identity 为 0、1、2 时查询服务，其他值查询点单
        if (2 == identity || 0 == identity || 1 == identity) {
            // 服务
            new FamilyServiceListPresenter(this).POST(getClass(), req, true);
        } else {
            // 点单
            new FamilyRequiredListPresenter(this).POST(getClass(), req, true);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when the list reaches its end; it reuses request with the current
        // page.
        request();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FamilyService item = (FamilyService) adapter.getItem(position);
        // The tapped FamilyService itself is passed as the family_service extra.
        UIUtils.openActivity(mContext, ServiceDetailActivity.class, "family_service", item);
    }

    @Override
    public void onFamilyServiceList(List<FamilyService> familyServices) {
        // A null or empty page ends load-more and leaves page unchanged, so nothing more is
        // requested.
        if (null == familyServices || familyServices.isEmpty()) {
            mAdapter.loadMoreEnd();
        } else {
            mData.addAll(familyServices);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
            // Example: after two full pages of 20 rows, mData holds 40 items and page has moved on
            // by two.
            page++;
        }
    }

    @Override
    public void onFamilyServiceListFail(String msg) {
        mAdapter.loadMoreFail();
    }
}
