/*
 * Loads one time window of a user's points history in pages of 20 and appends them to a load-more
 * list. The tab index given to newInstance picks the window, and request sends the current page.
 * The success callback appends rows and then advances page, so after each success page names the
 * next page to fetch. Pull-to-refresh clears the rows and starts again from page 1.
 */
package com.brinomex.yw.main.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.my.bean.IntegralDetailDate;
import com.brinomex.yw.main.my.bean.IntegralDetailDateRequest;
import com.brinomex.yw.main.my.presenter.IntegralDetailDatePresenter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class IntegralDetailDateFragment extends BaseFragment implements IntegralDetailDatePresenter.IIntegralDetailDateView, BaseQuickAdapter.RequestLoadMoreListener {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private IntegralDetailAdapter mAdapter;
    private long mUser_id;
    /**
     * The day span is sent as the lead time: 0, 7 or 30 for tab 0, 1 or 2. Any other type leaves
     * it at its default of 0.
     */
    private int timeType;
    /**
     * This is the list object handed to the adapter in initRecyclerView. A success appends to it
     * and then notifies the adapter.
     */
    private List<IntegralDetailDate> list = new ArrayList<>();


    public static IntegralDetailDateFragment newInstance(int type, Long user_id) {
        IntegralDetailDateFragment fragment = new IntegralDetailDateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("integral_detail_type", type);
        bundle.putLong("ChefUserId", user_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        mUser_id = getArguments().getLong("ChefUserId", -1);
        // Example: type 1 from the one-week tab sets timeType to 7, which request sends as the
        // lead time.
        switch (getArguments().getInt("integral_detail_type", 0)) {
            case 0:
                //今天
                timeType = 0;
                break;
            case 1:
                //一周
                timeType = 7;
                break;
            case 2:
                //一个月
                timeType = 30;
                break;
        }
        initRecyclerView();
        request();
    }

    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        list.clear();
        page = 1;
        request();
    }

    private void request() {
        // -1 is the default used when no ChefUserId was passed. In that case no request is made
        // and only a message is shown.
        if (mUser_id == -1L) {
            ShowInfo("用户信息错误！");
        } else {
            showLoading();
            IntegralDetailDateRequest request = new IntegralDetailDateRequest();
            request.setLimit(20);
            request.setPage(page);
            request.setLeadTime(timeType);
            request.setUserId(mUser_id);
            new IntegralDetailDatePresenter(this).POST(getClass(), request, true);
        }
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        mAdapter = new IntegralDetailAdapter(list);
        RecyclerUtils.initDefaultSpaceLinearLoadMordRecycler(mContext, mRecyclerView, mAdapter, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getIntegralDetailSuccess(List<IntegralDetailDate> dateList) {
        hideLoading();
        showRootSuccessView();
        if (dateList == null || dateList.isEmpty()) {
            // An empty reply on page 1 means there is no history at all. On a later page it means
            // the previous page was the last.
            if (page == 1) {
                showRootEmptyView();
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        list.addAll(dateList);
        mAdapter.notifyDataSetChanged();
        // page moves on only after a non-empty reply, so onLoadMoreRequested can call request
        // again without changing it. Example: after page 1 returns 20 rows, page is 2, and the
        // next scroll asks for page 2.
        page++;
        mAdapter.loadMoreComplete();
    }

    @Override
    public void getIntegralDetailFailure(String error) {
        hideLoading();
        // page is left unchanged here, so a retry asks for the same page again.
        mAdapter.loadMoreFail();
        ShowInfo(error);
    }

    @Override
    public void onLoadMoreRequested() {
        request();
    }
}
