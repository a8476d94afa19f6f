/*
 * Lists chefs near the coordinates given in the intent, 20 per page, filtered by a boolean type
 * flag from the intent. Pull-to-refresh resets to page 1, load-more raises the page, and a failed
 * load steps the page back so the same page is requested again. Tapping a chef opens
 * ChefPersonCenterActivity with that Chef in the bundle under "chef".
 */
package com.brinomex.family.cuisine.chef;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.support.map.DecimalPointUtils;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.page.FamilyServiceRequest;
import com.brinomex.family.cuisine.service.IServiceChefView;
import com.brinomex.family.cuisine.service.ServiceChefListPresenter;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.ChefPersonCenterActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MoreChefActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, IServiceChefView, BaseQuickAdapter.RequestLoadMoreListener {

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    private List<Chef> mData;

    private ChefListAdapter mAdapter;

    /**
     * Read from the lat and lon extras, and 0 when missing.
     */
    private double lat,lon;

    /**
     * Read from the common_profession extra, false when missing, and sent as the request type.
     */
    private boolean mIs_common_profession;


    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("更多厨师");
        lat = getIntent().getDoubleExtra("lat",0);
        lon = getIntent().getDoubleExtra("lon",0);
        mIs_common_profession = getIntent().getBooleanExtra("common_profession",false);
        initRecycler();
        refreshServiceData();
    }

    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        page=1;
        refreshServiceData();
    }

    private void initRecycler() {
        mData = new ArrayList<Chef>();
        mAdapter = new ChefListAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(this,mRecyclerView,mAdapter,this);
        mAdapter.setOnItemClickListener(this);
    }

    //获取服务器数据
    private void refreshServiceData() {
        FamilyServiceRequest request = new FamilyServiceRequest();
        request.setPage(page);
        request.setLimit(20);
        // Each coordinate goes through DecimalPointUtils.parse with 6 and is sent as a string.
        request.setLatitude(String.valueOf(DecimalPointUtils.parse(lat,6)));
        request.setLongitude(String.valueOf(DecimalPointUtils.parse(lon,6)));
        request.setType(mIs_common_profession);
        new ServiceChefListPresenter(this).POST(getClass(), request, true);
    }

    @Override
    public void onServiceChefList(List<Chef> chefs) {
        hideLoading();
        // Later pages are appended, and an empty later page ends load-more. On page 1 an empty
        // result shows the empty view, and any other result replaces the list.
        if (page != 1) {
            if (chefs != null && chefs.size() > 0) {
                mAdapter.addData(chefs);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            if (chefs == null || chefs.isEmpty()) {
                showRootEmptyView();
                return;
            }
            showRootSuccessView();
            mAdapter.setNewData(chefs);
        }
    }

    @Override
    public void onServiceChefListFail(String msg) {
        hideLoading();
        ShowInfo(msg);
        // Undoing the increment from onLoadMoreRequested makes the next load ask for the failed
        // page again; page 1 stays as it is.
        if (page > 1) {
            page--;
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Chef mChefInfo = (Chef) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("chef",mChefInfo);
        UIUtils.openActivity(this, ChefPersonCenterActivity.class,bundle);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        refreshServiceData();
    }


}
