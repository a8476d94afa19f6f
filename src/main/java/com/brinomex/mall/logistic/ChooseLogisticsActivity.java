/*
 * Shows a list of shipping companies fetched from the server and returns the one the user taps to
 * the activity that started this screen. initSuccessView first builds an empty list bound to the
 * adapter, then starts the request. LogisticsPresenter reports back through onLogisticsList or
 * onLogisticsFail, and results are added to the same list object the adapter already holds.
 */
package com.brinomex.mall.logistic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.ResUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ChooseLogisticsActivity extends BaseActivity implements LogisticsPresenter.ILogisticsView, BaseQuickAdapter.OnItemClickListener {

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    /**
     * Backing list shared with mAdapter; onLogisticsList adds to this same object, so it must not
     * be replaced after initRecycler.
     */
    List<ShipCompany> mData;
    ChooseLogisticsAdapter mAdapter;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("选择物流");
        initRecycler();
        // initRecycler must run first, because the success callback adds to mData and notifies
        // mAdapter, and both are created there.
        request();
    }

    private void initRecycler() {
        mRecyclerView.setBackgroundColor(ResUtils.color(R.color.white));
        mData = new ArrayList<>();
        mAdapter = new ChooseLogisticsAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, mAdapter);
    }

    private void request() {
        showLoading();
        new LogisticsPresenter(this).GET(getClass(), null, false);
    }

    @Override
    public void onLogisticsList(List<ShipCompany> data) {
        hideLoading();
        // Adds to the existing rows rather than replacing them, so each response is appended after
        // whatever is already listed.
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLogisticsFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because the adapter is only ever given ShipCompany items.
        ShipCompany data = (ShipCompany) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("ship_company", data);
        // The caller must match result code ShipCompany to read the "ship_company" extra.
        setResult(Constants.ReturnCode.ShipCompany, intent);
        this.finish();
    }
}
