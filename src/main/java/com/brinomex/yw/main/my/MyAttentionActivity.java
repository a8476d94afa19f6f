/*
 * Lists the accounts a chef follows, fetched in one GET by that chef's user id, and a child click
 * on a row may open the followed person's page. The chef and an is_my_self flag come from intent
 * extras. Pull-to-refresh repeats the same request, and each reply replaces all rows.
 */
package com.brinomex.yw.main.my;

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
import com.brinomex.yw.main.home.ChefPersonCenterActivity;
import com.brinomex.yw.main.home.bean.MyFansBean;
import com.brinomex.yw.main.my.adapter.MyAttentionAdapter;
import com.brinomex.yw.main.my.presenter.MyAttentionPresenter;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MyAttentionActivity extends BaseActivity implements MyAttentionPresenter.IMyAttentionView, BaseQuickAdapter.OnItemChildClickListener {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private MyAttentionAdapter mAdapter;
    private Chef mChef;
    /**
     * This flag decides whether tapping a row may open the followed person's page. It is read from
     * is_my_self and is false when that extra is absent.
     */
    private boolean mIs_click;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("我的关注");
        // The adapter is set up before any request goes out, so the reply callbacks have mAdapter
        // to fill.
        initRecyclerView();
        mChef = (Chef) getIntent().getSerializableExtra("chef");
        mIs_click = getIntent().getBooleanExtra("is_my_self", false);
        // Without a chef extra, no request is sent.
        if (mChef != null) {
            new MyAttentionPresenter(this).GET(getClass(), String.valueOf(mChef.getUserId()), true);
        }
    }

    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        if (mChef != null) {
            new MyAttentionPresenter(this).GET(getClass(), String.valueOf(mChef.getUserId()), true);
        }
    }

    private void initRecyclerView() {
        mAdapter = new MyAttentionAdapter(null);
        RecyclerUtils.initDefaultSpaceLinearRecycler(this, mRecyclerView, mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void getMyAttentionSuccess(List<MyFansBean> beanList) {
        hideLoading();
        if (beanList == null || beanList.isEmpty()) {
            showRootEmptyView();
            return;
        }
        showRootSuccessView();
        // setNewData replaces every row, so a refresh never stacks on earlier results. No paging
        // is set up for this list.
        mAdapter.setNewData(beanList);
    }

    @Override
    public void getMyAttentionFailure(String error) {
        hideLoading();
        ShowInfo(error);
        showRootErrorView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MyFansBean myFansBean = (MyFansBean) adapter.getItem(position);
        //是否可以点击进入，不是自己就不能进入
        if (mIs_click) {
            // Only the user id is filled in, taken from the followed person's celebrity id. The
            // chef is passed to the person page under the chef key.
            Chef chef = new Chef();
            chef.setUserId(myFansBean.getCelebrityId());

            Bundle bundle = new Bundle();
            bundle.putSerializable("chef", chef);
            UIUtils.openActivity(MyAttentionActivity.this, ChefPersonCenterActivity.class, bundle);
        }
    }
}
