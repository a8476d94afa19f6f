/*
 * Lists the likes for the chef passed in the "chef" intent extra, using MyPraisePresenter keyed by
 * the chef's id. The list loads when the screen opens and again on pull-to-refresh. Replies fill a
 * MyPraiseAdapter; a tap on a row only shows a "function not open" message. When the "is_my_self"
 * extra is true, a child click opens the chef page of the user who liked.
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
import com.brinomex.yw.main.my.adapter.MyPraiseAdapter;
import com.brinomex.yw.main.my.bean.PraiseBean;
import com.brinomex.yw.main.my.presenter.MyPraisePresenter;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MyPraiseActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, MyPraisePresenter.IMyPraiseView, BaseQuickAdapter.OnItemChildClickListener {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private MyPraiseAdapter mAdapter;
    /**
     * Null when the intent has no "chef" extra, and then no request is sent.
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
        setBaseTitle("点赞列表");
        initRecyclerView();
        mChef = (Chef) getIntent().getSerializableExtra("chef");
        mIs_click = getIntent().getBooleanExtra("is_my_self", false);
        if (mChef != null) {
            // Unlike the fans list, this request uses the chef's id, not the user id.
            new MyPraisePresenter(this).GET(this.getClass(), String.valueOf(mChef.getId()), true);
        }
    }
    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        if (mChef != null) {
            new MyPraisePresenter(this).GET(this.getClass(), String.valueOf(mChef.getId()), true);
        }
    }
    private void initRecyclerView() {
        // Starts empty; both row clicks and child clicks are handled by this activity.
        mAdapter = new MyPraiseAdapter(null);
        RecyclerUtils.initDefaultSpaceLinearRecycler(this, mRecyclerView, mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Row clicks are not routed anywhere; they only show the "function not open" message.
        ShowInfo(getStr(R.string.des_function_unopen));
    }
    @Override
    public void getMyPraiseSuccess(List<PraiseBean> beanList) {
        hideLoading();
        // The empty or success view is chosen first; the list is then handed to the adapter in
        // both cases, so old rows are replaced even when the reply is empty.
        if (beanList != null && !beanList.isEmpty()) {
            showRootSuccessView();
        } else {
            showRootEmptyView();
        }

        mAdapter.setNewData(beanList);
    }

    @Override
    public void getMyPraiseFailure(String error) {
        hideLoading();
        ShowInfo(error);
        // Failure keeps the current page and marks the adapter's load-more as failed, rather than
        // switching to an error view.
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PraiseBean praiseBean = (PraiseBean) adapter.getItem(position);
        if (mIs_click) {
            // A new Chef with only the liking user's id as user id is passed under the "chef" key
            // to ChefPersonCenterActivity.
            Chef chef = new Chef();
            chef.setUserId(praiseBean.getPraiseUserId());
            Bundle bundle = new Bundle();
            bundle.putSerializable("chef", chef);
            UIUtils.openActivity(MyPraiseActivity.this, ChefPersonCenterActivity.class, bundle);
        }
    }
}
