/*
 * Lists the fans of the chef passed in the "chef" intent extra, using MyFansPresenter keyed by the
 * chef's user id. The list loads when the screen opens and again on pull-to-refresh. Replies fill
 * a MyFansAdapter or switch the page to its empty or error view. When the "is_my_self" extra is
 * true, a child click opens the chef page of that fan.
 */
package com.brinomex.yw.main.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.adapter.MyFansAdapter;
import com.brinomex.yw.main.home.bean.MyFansBean;
import com.brinomex.yw.main.home.presenter.MyFansPresenter;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 我的粉丝
 */
public class MyFansActivity extends BaseActivity implements MyFansPresenter.IMyFansView, BaseQuickAdapter.OnItemChildClickListener {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private MyFansAdapter mAdapter;
    /**
     * Null when the intent has no "chef" extra; in that case no request is ever sent.
     */
    private Chef mChef;
    /**
     * When false, child clicks do nothing.
     */
    private boolean mIs_click;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("我的粉丝");
        initRecyclerView();
        mChef = (Chef) getIntent().getSerializableExtra("chef");
        mIs_click = getIntent().getBooleanExtra("is_my_self", false);
        // The fan list is looked up by user id, not by the chef's id.
        if (mChef != null) {
            new MyFansPresenter(this).GET(this.getClass(), String.valueOf(mChef.getUserId()), true);
        }
    }

    private void initRecyclerView() {
        // Starts with no data; getMyFansSuccess fills it with setNewData.
        mAdapter = new MyFansAdapter(null);
        RecyclerUtils.initDefaultSpaceLinearRecycler(this, mRecyclerView, mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        if (mChef != null) {
            new MyFansPresenter(this).GET(this.getClass(), String.valueOf(mChef.getUserId()), true);
        }
    }

    @Override
    public void getMyFansSuccess(List<MyFansBean> beanList) {
        hideLoading();
        // A null or empty list shows the empty view and leaves the adapter's old data in place.
        if (beanList != null && !beanList.isEmpty()) {
            showRootSuccessView();
            mAdapter.setNewData(beanList);
        } else {
            showRootEmptyView();
        }
    }

    @Override
    public void getMyFansFailure(String error) {
        hideLoading();
        ShowInfo(error);
        // Failure switches the whole page to its error view.
        showRootErrorView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MyFansBean myFansBean = (MyFansBean) adapter.getItem(position);
            if (mIs_click) {
                // A new Chef with only the fan's id as user id is enough to open
                // ChefPersonCenterActivity under the "chef" key.
                Chef chef = new Chef();
                chef.setUserId(myFansBean.getFansId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("chef", chef);
                UIUtils.openActivity(MyFansActivity.this, ChefPersonCenterActivity.class, bundle);
            }

    }
}
