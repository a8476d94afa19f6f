/*
 * Lists cuisines page by page and returns the one the user taps to the calling screen. Loading
 * starts in initSuccessView and continues each time the adapter asks for more. Each non-empty
 * reply is appended to mData, which the adapter shares, and advances page. An empty or null reply
 * ends paging, and a failure marks the load-more footer as failed.
 */
package com.brinomex.mall.cuisine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.page.request.PageRequest;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 选择菜系
 */
public class ChooseCuisineActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, CuisineListPresenter.ICuisineListView {
    private ChooseCuisineAdapter mAdapter;
    private List<Cuisine> mData;
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_cuisines_to_choose);
        initRecycler();
        requestCuisine();
    }

    /**
     * mData is created first because the adapter holds this same list, and new rows appear by
     * appending to it and then notifying the adapter.
     */
    private void initRecycler() {
        mData = new ArrayList<>();
        mAdapter = new ChooseCuisineAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(this, mRecyclerView, mAdapter, this);
    }

    private void requestCuisine() {
        PageRequest vo = new PageRequest();
        // Pages hold 20 items. Only an empty reply ends paging, so 45 cuisines load as 20, 20 and
        // 5, and a fourth, empty reply then calls loadMoreEnd.
        vo.setLimit(20);
        vo.setPage(page);
        // A new presenter is made for each request, and its result arrives through onCuisineList
        // or onCuisineListFail.
        new CuisineListPresenter(this).POST(getClass(), vo, false);
    }

    @Override
    public void onLoadMoreRequested() {
        requestCuisine();
    }

    @Override
    public void onCuisineList(List<Cuisine> cuisines) {
        if (cuisines == null || cuisines.isEmpty()) {
            mAdapter.loadMoreEnd();
            return;
        }
        mData.addAll(cuisines);
        mAdapter.notifyDataSetChanged();
        // page moves on only after a non-empty reply, so an empty or failed reply leaves it
        // unchanged.
        page++;
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onCuisineListFail(String msg) {
        // page is not advanced, so the next load-more request asks for the same page again.
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent data = new Intent();
        // The cast relies on the adapter holding only Cuisine items, and putExtra accepts the item
        // only because Cuisine is Serializable or Parcelable.
        Cuisine item = (Cuisine) adapter.getItem(position);
        data.putExtra("cuisine", item);
        // The caller must read result code ChooseCuisine and the "cuisine" extra.
        setResult(Constants.ReturnCode.ChooseCuisine, data);
        // The result is set before the page closes, because Android delivers only a result set
        // before finishing.
        onBaseClosePage();
    }
}
