/*
 * Fragment form of the collected-cookbooks list. It fetches pages of ten with the same presenter,
 * raising page before each load-more and stepping it back on failure. Tapping a row only shows a
 * not-open message.
 */
package com.brinomex.yw.main.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.page.request.PageRequest;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.my.adapter.MyCollectionAdapter;
import com.brinomex.yw.main.my.presenter.MyCollectionPresenter;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MyCollectionFragment extends BaseFragment implements MyCollectionPresenter.IMyCollectionView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private MyCollectionAdapter mAdapter;

    public static Fragment newInstance(int collection_type) {
        MyCollectionFragment fragment = new MyCollectionFragment();
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        initRecyclerView();
        getData();
    }

    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        // Refresh resets page to 1, so the reply replaces all rows instead of appending to them.
        page = 1;
        getData();
    }

    private void getData() {
        PageRequest vo = new PageRequest();
        vo.setLimit(10);
        vo.setPage(page);
        new MyCollectionPresenter(this).POST(getClass(), vo, true);
    }

    private void initRecyclerView() {
        mAdapter = new MyCollectionAdapter(null);
        // The fragment's mContext is used where the activity version passes itself, and this
        // fragment is registered as the load-more listener.
        RecyclerUtils.initDefaultSpaceLinearLoadMordRecycler(mContext, mRecyclerView, mAdapter, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the reply arrives, so getMyCollectionSuccess already sees the page
        // that was asked for.
        page++;
        getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The message text comes from the des_function_unopen string resource.
        ShowInfo(getStr(R.string.des_function_unopen));
    }

    @Override
    public void getMyCollectionSuccess(List<ChefCookbook> beanList) {
        hideLoading();
        // Later pages either append rows or end the footer when empty. Example: page 3 with 4 rows
        // appends them, while page 3 with none calls loadMoreEnd.
        if (page != 1) {
            if (beanList != null && beanList.size() > 0) {
                mAdapter.addData(beanList);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            // Page 1 always replaces the rows, even when the reply is empty or null, and no empty
            // view is shown here.
            mAdapter.setNewData(beanList);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getMyCollectionFailure(String error) {
        hideLoading();
        ShowInfo(error);
        // Puts the load-more footer in its failed state. page is stepped back so a retry asks
        // for the same page again.
        if (page > 1) {
            page--;
        }
        mAdapter.loadMoreFail();
    }

}
