/*
 * Lists the cuisine preparation methods inside a fragment, using the shared single-RecyclerView
 * layout. initRecycler creates mData and hands the same list to ChoosePracticeAdapter, so the
 * response callback adds rows to mData and then refreshes the adapter. requestCuisineMethod sends
 * a query with an empty name through SCuisineMethodListPresenter, and onCuisineMethodList or
 * onCuisineMethodListFail receive the reply. initRecycler must run before the request, because
 * both callbacks use mData and mAdapter.
 */
package com.brinomex.yw.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.method.SCuisineMethodListPresenter;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.cuisine.ChoosePracticeAdapter;
import com.brinomex.mall.cuisine.CuisineMethod;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 服务费
 */
public class ChefServiceFeeFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, SCuisineMethodListPresenter.ICuisineMethodListView {

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private ChoosePracticeAdapter mAdapter;

    /**
     * The same list object is held by the adapter, so it must be changed in place, followed by a
     * notify call, and never replaced.
     */
    private List<CuisineMethod> mData;

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        initRecycler();
        // Runs after initRecycler so that the callbacks find mData and mAdapter already created.
        requestCuisineMethod();

    }

    public static Fragment newInstance() {
        ChefServiceFeeFragment fragment = new ChefServiceFeeFragment();
        return fragment;
    }

    private void initRecycler() {
        mData = new ArrayList<>();
        mAdapter = new ChoosePracticeAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearRecycler(mContext, mRecyclerView, mAdapter);
    }

    private void requestCuisineMethod() {
        CuisineMethod vo = new CuisineMethod();
        // An empty name is sent, so the query is not narrowed by name.
        vo.setName("");   //传空
        new SCuisineMethodListPresenter(this).POST(getClass(), vo, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Sends the same empty-name request as the first load.
        requestCuisineMethod();
    }

    @Override
    public void onCuisineMethodList(List<CuisineMethod> cuisineMethods) {
        // A null or empty response switches to the empty view only when no rows are loaded yet,
        // and always ends load-more.
        if (cuisineMethods == null || cuisineMethods.isEmpty())   //加载第一页没有
        {
            if (mData.isEmpty()) {
                showRootEmptyView();
            }
            mAdapter.loadMoreEnd();
            return;
        }
        showRootSuccessView();
        // New rows are appended after the existing ones rather than replacing them, then the
        // adapter is told the whole data set changed.
        mData.addAll(cuisineMethods);
        mAdapter.notifyDataSetChanged();
        page++;
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onCuisineMethodListFail(String msg) {
        // Rows that were already loaded stay in place; only the load-more footer switches to its
        // failed state.
        mAdapter.loadMoreFail();
    }

    //点击单个item
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent data = new Intent();
        CuisineMethod item = (CuisineMethod) adapter.getItem(position);
        data.putExtra("cuisine_method", item);
    }
}
