/*
 * Shows a paged, load-more list of FamilyService items and opens a detail screen when one is
 * tapped. initSuccessView reads the identity, builds the adapter over a shared mData list and
 * fires the first request. Each further page is requested when the adapter asks for more. Results
 * arrive through the IFamilyServiceListView callbacks, which append to mData, advance page and
 * tell the adapter whether more can follow.
 */
package com.brinomex.yw.main.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.ServiceIdentify;
import com.brinomex.family.cuisine.page.FamilyServiceRequest;
import com.brinomex.family.cuisine.service.FamilyRequiredListPresenter;
import com.brinomex.family.cuisine.service.FamilyService;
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

public class RequiredFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, IFamilyServiceListView {
    private List<FamilyService>    mData;
    private RequiredAdapter        mAdapter;
    private int                    identity;

    @ViewInject(R.id.global_recyclerview) private RecyclerView mRecyclerView;


    /**
     * Instance method that returns a new fragment carrying identify in its arguments bundle; the
     * fragment it is called on is not changed.
     */
    public Fragment newIntance(int identify) {
        Bundle bundle = new Bundle();
        bundle.putInt("identify", identify);
        RequiredFragment fragment = new RequiredFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override public void initSuccessView(Bundle savedInstanceState) {
        // Identity comes from the host activity's intent extra "identify" and defaults to 1 when
        // that extra is absent.
        identity = getActivity().getIntent().getIntExtra("identify", 1);
        // The adapter and mData must exist before request(), since its callbacks append to mData
        // and notify mAdapter.
        initRecyclerView();
        request();
    }

    private void initRecyclerView() {
        mData = new ArrayList<>();
        mAdapter = new RequiredAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        RecyclerUtils.initDefaultSpaceLinearLoadMordRecycler(mContext, mRecyclerView, mAdapter, this);
    }

    @Override public void onLoadMoreRequested() {
        request();
    }

    private void request() {
        FamilyServiceRequest req = new FamilyServiceRequest();
        // page is sent as it stands and only advances in onFamilyServiceList after a non-empty
        // batch, so a failed request is retried with the same page.
        req.setPage(page);
        req.setLimit(20);
        req.setUserId(UserCache.getUserId());
        // Only an identity of exactly CUSTOMER selects the required-list presenter. Every other
        // value, including the default 1, uses the service-list presenter.
        if (identity == ServiceIdentify.CUSTOMER) {
            new FamilyRequiredListPresenter(this).POST(getClass(), req, true);
        } else {
            new FamilyServiceListPresenter(this).POST(getClass(), req, true);
        }

    }

    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FamilyService item = (FamilyService) adapter.getItem(position);
        UIUtils.openActivity(mContext, ServiceDetailActivity.class, "family_service", item);
    }

    @Override public void onFamilyServiceList(List<FamilyService> familyServices) {
        // A null or empty batch ends loading for good; a non-empty batch of any size, even fewer
        // than 20, keeps load-more open.
        if (familyServices != null && !familyServices.isEmpty()) {
            mData.addAll(familyServices);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
            page++;
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override public void onFamilyServiceListFail(String msg) {
        mAdapter.loadMoreFail();
    }
}
