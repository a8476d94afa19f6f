/*
 * Lists a chef's published services page by page and opens a detail screen for a tapped one. The
 * chef's user id comes from the arguments; request sends a FamilyServiceRequest for the current
 * page of 20 to FamilyServiceListPresenter, onFamilyServiceList appends results and advances the
 * page, and load-more calls request again.
 */
package com.brinomex.family.cuisine.service;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.ServiceIdentify;
import com.brinomex.family.cuisine.page.FamilyServiceRequest;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 个人服务列表界面
 */
public class ChefServiceListFragment extends BaseFragment implements IFamilyServiceListView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private FamilyServiceAdapter mAdapter;
    private List<FamilyService> mData;
    private long userId;

    public static ChefServiceListFragment newInstance(long userId) {

        Bundle args = new Bundle();
        args.putLong("id", userId);
        ChefServiceListFragment fragment = new ChefServiceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // -1 is the fallback when no id was given, and request then sends nothing.
        userId = getArguments().getLong("id", -1);
        initRecycler();
        request();
    }

    private void request() {
        if (userId != -1) {
            FamilyServiceRequest req = new FamilyServiceRequest();
            // page is the counter inherited from BaseFragment; it advances only after a non-empty
            // reply arrives, so after a failed request the next load-more asks for the same page
            // again.
            req.setPage(page);
            req.setLimit(20);
            req.setUserId(userId);
            new FamilyServiceListPresenter(this).POST(getClass(), req, false);
        }
    }

    private void initRecycler() {
        // The adapter is built over this list, so appending to mData and notifying updates the
        // rows.
        mData = new ArrayList<>();
        mAdapter = new FamilyServiceAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        RecyclerUtils.initDefaultSpaceLinearLoadMordRecycler(mContext, mRecyclerView, mAdapter, this);
    }

    @Override
    public void onFamilyServiceList(List<FamilyService> familyServices) {
        // Each non-empty reply advances page by one; a null or empty reply marks the end of the
        // list instead.
        if (familyServices != null && !familyServices.isEmpty()) {
            mData.addAll(familyServices);
            mAdapter.notifyDataSetChanged();
            ++page;
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onFamilyServiceListFail(String msg) {
        ShowInfo(msg);
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped service is passed as Serializable together with the CUSTOMER identify value,
        // so the detail screen opens in the customer role.
        FamilyService service = mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("identify", ServiceIdentify.CUSTOMER);
        bundle.putSerializable("family_service", service);
        UIUtils.openActivity(mContext, ServiceDetailActivity.class, bundle);
    }

    @Override
    public void onLoadMoreRequested() {
        request();
    }
}
