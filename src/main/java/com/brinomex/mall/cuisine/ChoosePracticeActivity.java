/*
 * Lists cooking methods page by page and returns the tapped one to the caller under the
 * "cuisine_method" extra. Loading follows the same flow as the cuisine screen. initSuccessView
 * requests the first page, and each adapter load-more request fetches the next. Non-empty replies
 * are appended to the shared mData and advance page, an empty or null reply ends paging, and a
 * failure marks the footer as failed.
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
 * 选择烹饪方式
 */
public class ChoosePracticeActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, CuisineMethodListPresenter.ICuisineMethodListView {
    private ChoosePracticeAdapter mAdapter;
    private List<CuisineMethod> mData;
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_practice_to_choose);
        initRecycler();
        requestCuisineMethod();
    }

    /**
     * The adapter is built with its one-argument constructor, so check boxes stay hidden on this
     * screen.
     */
    private void initRecycler() {
        mData = new ArrayList<>();
        mAdapter = new ChoosePracticeAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(this, mRecyclerView, mAdapter, this);
    }

    private void requestCuisineMethod() {
        PageRequest vo = new PageRequest();
        // Pages hold 20 items, and paging stops only on an empty reply, never on a short one.
        vo.setLimit(20);
        vo.setPage(page);
        // The reply comes back through onCuisineMethodList or onCuisineMethodListFail.
        new CuisineMethodListPresenter(this).POST(getClass(), vo, false);
    }

    @Override
    public void onLoadMoreRequested() {
        requestCuisineMethod();
    }

    @Override
    public void onCuisineMethodList(List<CuisineMethod> cuisineMethods) {
        if (cuisineMethods == null || cuisineMethods.isEmpty()) {
            mAdapter.loadMoreEnd();
            return;
        }
        mData.addAll(cuisineMethods);
        mAdapter.notifyDataSetChanged();
        // page is advanced only here, so a failed or empty reply makes the next request repeat the
        // same page.
        page++;
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onCuisineMethodListFail(String msg) {
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent data = new Intent();
        // The cast assumes every adapter item is a CuisineMethod, and putExtra accepts it only as
        // a Serializable or Parcelable.
        CuisineMethod item = (CuisineMethod) adapter.getItem(position);
        data.putExtra("cuisine_method", item);
        // The caller must read result code ChooseCuisineMethod and the "cuisine_method" extra.
        setResult(Constants.ReturnCode.ChooseCuisineMethod, data);
        // setResult must come before the page closes, or the caller does not receive the choice.
        onBaseClosePage();
    }
}
