/*
 * Screen that lets the user pick a chef grade and returns the choice to the caller. On start it
 * loads grades through ChefConfigPresenter into a list that backs a ChefConfigAdapter, and
 * pull-to-refresh clears that list and reloads it. Tapping a row puts the chosen ChefConfig into
 * the result Intent, sets the result code and closes the page.
 */
package com.brinomex.family.cuisine.chef.config;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ChooseChefActivity extends BaseActivity implements ChefConfigPresenter.IChefConfigView, BaseQuickAdapter.OnItemClickListener {

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private ChefConfigAdapter mAdapter;
    /**
     * This is the same list instance the adapter was built with, so adding to it or clearing it,
     * then calling notifyDataSetChanged, updates the rows.
     */
    private List<ChefConfig>  mData;
    private Integer mChef_grade;

    @Override
    public int onLayoutId( ) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView( Bundle outState ) {
        setBaseTitle(R.string.des_choose_chef);
        mChef_grade = getIntent().getIntExtra("chef_grade", 0);
        // The recycler must be set up before request(), because the response callback writes into
        // mData, and initRecycler is what creates mData.
        initRecycler();
        request();
    }

    @Override
    public void pullToRefreshData( SwipeRefreshLayout v ) {
        super.pullToRefreshData(v);
        // Clearing before the reload prevents duplicates, since onChefConfig appends with addAll
        // rather than replacing the list.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        request();

    }

    private void initRecycler( ) {
        mData = new ArrayList<>();
        // Passing false keeps the grade colour marker hidden in this picker.
        mAdapter = new ChefConfigAdapter(mData, false);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, mAdapter);
    }

    @Override
    public void onItemClick( BaseQuickAdapter adapter, View view, int position ) {
        Intent intent = new Intent();

        ChefConfig chefConfig = (ChefConfig) adapter.getItem(position);
        // ChefConfig is Serializable, so the whole object travels in the extra.
        intent.putExtra("chef_config", chefConfig);
        // The caller must check this result code and read the "chef_config" extra.
        setResult(Constants.ReturnCode.ChefConfig, intent);
        onBaseClosePage();
    }

    private void request( ) {
        showLoading();
        // A new presenter is created for each request; GET is called with this class and a null
        // parameter.
        ChefConfigPresenter chefConfigPresenter = new ChefConfigPresenter(this);
        chefConfigPresenter.GET(getClass(), null, true);
    }

    @Override
    public void onChefConfig( List<ChefConfig> configs ) {
        hideLoading();
        // A null or empty response shows the empty view and leaves mData unchanged.
        if (configs == null || configs.isEmpty()) {
            showRootEmptyView();
            return;
        }
        showRootSuccessView();
        mData.addAll(configs);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onChefConfigFail( String msg ) {
        hideLoading();
        ShowInfo(msg);
    }

}
