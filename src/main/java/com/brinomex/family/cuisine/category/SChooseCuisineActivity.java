/*
 * Shows a list of cuisines fetched from the server and hands the one the user taps back to the
 * activity that opened it. initSuccessView builds the adapter over mData and asks
 * SCuisineListPresenter for cuisines. The presenter then calls onCuisineList or onCuisineListFail,
 * which either appends rows or moves the adapter's load-more state to ended, complete or failed. A
 * tap puts the chosen Cuisine into the result Intent and closes the page.
 */
package com.brinomex.family.cuisine.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.cuisine.ChooseCuisineAdapter;
import com.brinomex.mall.cuisine.Cuisine;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class SChooseCuisineActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, SCuisineListPresenter.ICuisineListView {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    /**
     * The adapter displays this same list, so new rows appear by adding to it and then calling
     * notifyDataSetChanged.
     */
    private List<Cuisine> mData;
    private ChooseCuisineAdapter mAdapter;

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


    private void initRecycler() {
        mData = new ArrayList<>();
        mAdapter = new ChooseCuisineAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, mAdapter);
    }

    private void requestCuisine() {
        Cuisine vo = new Cuisine();
        // Sends an empty Cuisine as the request body, and each call creates a new presenter bound
        // to this view.
        new SCuisineListPresenter(this).POST(getClass(), vo, false);
    }

    @Override
    public void onLoadMoreRequested() {
        requestCuisine();
    }

    @Override
    public void onCuisineList(List<Cuisine> cuisines) {
        // A null or empty result ends load-more. Any other result appends its rows and advances
        // the inherited page counter before the load-more spinner is cleared.
        if (cuisines == null || cuisines.isEmpty()) {
            mAdapter.loadMoreEnd();
        } else {
            mData.addAll(cuisines);
            mAdapter.notifyDataSetChanged();
            page++;
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onCuisineListFail(String msg) {
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent data = new Intent();
        Cuisine item = (Cuisine) adapter.getItem(position);
        data.putExtra("cuisine", item);
        // ChefApplyActivity matches this result code and the extra "cuisine" in onActivityResult,
        // so change both places together.
        setResult(Constants.ReturnCode.ChooseCuisine,data);
        onBaseClosePage();
    }
}
