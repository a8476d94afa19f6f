/*
 * Shows a paged ranking of chefs, 20 per request, under a header view. Pull-to-refresh resets to
 * page 1 and load-more moves to the next page, with the page rolled back on failure. Tapping a row
 * opens that chef's profile page. Tapping a child view in a row sends a follow or unfollow
 * request, and a successful answer flips that chef's flag and redraws the list.
 */
package com.brinomex.yw.main.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.adapter.AllChefRankingAdapter;
import com.brinomex.yw.main.home.bean.ChefRankingRequest;
import com.brinomex.yw.main.home.presenter.ChefAttentionPresenter;
import com.brinomex.yw.main.home.presenter.ChefCancelAttentionPresenter;
import com.brinomex.yw.main.home.presenter.ChefRankingPresenter;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * @function:名厨排行榜
 */

public class ChefRankingActivity extends BaseActivity implements ChefRankingPresenter.IChefRankingView,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,IOkBaseView, BaseQuickAdapter.RequestLoadMoreListener {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private AllChefRankingAdapter mAdapter;
    /**
     * The chef whose follow toggle was last tapped; onResult flips the flag of this object only.
     */
    private Chef mChef;
    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("名厨排行榜");
       initAdapter();

        getChefRankingData();
    }

    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        page = 1;
        getChefRankingData();
    }

    private void getChefRankingData() {
        ChefRankingRequest vo = new ChefRankingRequest();
        vo.setLimit(20);
        vo.setPage(page);
        new ChefRankingPresenter(this).POST(getClass(),vo,true);

    }

    private void initAdapter() {
        // 初始化头部
        View headView = View.inflate(this, R.layout.head_chef_ranging, null);
        // Binds annotated views inside the inflated header to this activity before the header is
        // attached.
        x.view().inject(this, headView);
        // Starts empty; the first successful response fills it through setNewData.
        mAdapter = new AllChefRankingAdapter(null);
        mAdapter.addHeaderView(headView);
        RecyclerUtils.initDefaultSpaceLinearLoadMordRecycler(this, mRecyclerView, mAdapter, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Chef chef = (Chef) adapter.getItem( position);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_warning", false);
        bundle.putSerializable("chef",chef);
        // Passes the chef under the "chef" key, which the profile page reads to start its fetch.
        UIUtils.openActivity(this, ChefPersonCenterActivity.class, bundle);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getChefRankingData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        mChef = (Chef) adapter.getItem(position);
        if(mChef.getAttention()){
            new ChefCancelAttentionPresenter(this).GET(getClass(), String.valueOf(mChef.getUserId()), true);
        }else{
            new ChefAttentionPresenter(this).GET(getClass(), String.valueOf(mChef.getUserId()), true);
        }
    }

    @Override
    public void getChefRankingSuccess(List<Chef> rankingBeanList) {
        hideLoading();
        // Page 1 replaces all rows, even with an empty list; later pages append, and a null or
        // empty later page ends load-more.
        if (page == 1) {
            mAdapter.setNewData(rankingBeanList);
            mAdapter.loadMoreComplete();
        } else {
            if (null==rankingBeanList||rankingBeanList.isEmpty()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(rankingBeanList);
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getChefRankingFailure(String error) {
        ShowInfo(error);
        hideLoading();
        // Rolls the page back so the next load-more asks for the same page again; if page 3 fails,
        // page returns to 2 and the retry raises it back to 3.
        if (page > 1) {
            page--;
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        hideLoading();
        ShowInfo(msg);
        if(rs) {
           if(null!=mChef){
               // Inverts the cached flag instead of reading the tag, so any successful result
               // toggles the row; notifyDataSetChanged redraws every row, header included.
               mChef.setAttention(!mChef.getAttention());
               mAdapter.notifyDataSetChanged();
           }

        }
    }
}
