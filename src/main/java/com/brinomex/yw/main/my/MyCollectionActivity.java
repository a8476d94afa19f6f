/*
 * Shows the current user's collected cookbooks ten at a time in a load-more list, and opens the
 * cookbook owner's page when a row is tapped. page is shared state: onLoadMoreRequested raises it
 * before calling getData, getData sends it, and the callbacks replace rows on page 1 or append
 * them on later pages. Pull-to-refresh resets page to 1 and fetches again.
 */
package com.brinomex.yw.main.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.page.request.PageRequest;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.ChefPersonCenterActivity;
import com.brinomex.yw.main.my.adapter.MyCollectionAdapter;
import com.brinomex.yw.main.my.presenter.MyCollectionPresenter;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MyCollectionActivity extends BaseActivity implements MyCollectionPresenter.IMyCollectionView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private MyCollectionAdapter mAdapter;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("我的收藏");
        initRecyclerView();
        getData();
    }

    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        page = 1;
        getData();
    }

    private void getData() {
        // The request carries only the page size of 10 and the page number.
        PageRequest vo = new PageRequest();
        vo.setLimit(10);
        vo.setPage(page);
        new MyCollectionPresenter(this).POST(getClass(), vo, true);
    }

    private void initRecyclerView() {
        mAdapter = new MyCollectionAdapter(null);
        RecyclerUtils.initDefaultSpaceLinearLoadMordRecycler(this, mRecyclerView, mAdapter, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the reply arrives, and the failure callback steps it back.
        page++;
        getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChefCookbook item = (ChefCookbook) adapter.getItem(position);
        Bundle bundle = new Bundle();
        Chef chef = new Chef();
        // Both the id and the user id of the opened chef are set from the collected item's owner.
        // The cookbook itself is passed too, under the ChefCookbook key.
        chef.setId(item.getBeCollectedUserId());
        chef.setUserId(item.getBeCollectedUserId());
        bundle.putSerializable("chef", chef);
        bundle.putSerializable("ChefCookbook", item);
        UIUtils.openActivity(MyCollectionActivity.this, ChefPersonCenterActivity.class, bundle);
    }

    @Override
    public void getMyCollectionSuccess(List<ChefCookbook> beanList) {
        hideLoading();
        // A page above 1 means this reply answers a load-more. Example: page 2 with 10 rows
        // appends them, while page 2 with none ends the footer.
        if (page != 1) {
            if (beanList != null && beanList.size() > 0) {
                mAdapter.addData(beanList);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            // An empty first page shows the empty view and returns before setNewData, so the
            // adapter keeps whatever rows it already held.
            if (beanList == null || beanList.isEmpty()) {
                showRootEmptyView();
                return;
            }
            showRootSuccessView();
            mAdapter.setNewData(beanList);
            // loadMoreComplete resets the footer, so after a refresh scrolling can ask for page 2
            // again.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getMyCollectionFailure(String error) {
        // A message is shown and the rows stay as they were. A failed later page steps page back
        // and marks the footer failed.
        hideLoading();
        ShowInfo(error);
        if (page != 1) {
            // Example: a failed load of page 3 sets page back to 2, so the next load-more raises
            // it to 3 and asks for that page again.
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
