/*
 * Shows a chef's reviews: a header of four read-only rating bars for the aggregate scores above a
 * list of individual comments. newInstance stores the chef's id in the arguments, initSuccessView
 * reads it back and builds the list, and a single ChefEvaluatePresenter GET fills both header and
 * list through getChefEvaluateSuccess or reports through getChefEvaluateFailure. The success
 * callback ends load-more at once, so the list is filled from that one response.
 */
package com.brinomex.family.cuisine.service;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 厨师的评论列表
 */
public class ChefEvaluateListFragment extends BaseFragment implements ChefEvaluatePresenter.IChefEvaluateView,
        BaseQuickAdapter.RequestLoadMoreListener {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private ChefEvaluateAdapter mAdapter;
    private Long mChef_id;
    private RatingBar mRb_taste_like;
    private RatingBar mRb_serve_attitude;
    private RatingBar mRb_door_speed;
    private RatingBar mRb_health_state;

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    public static ChefEvaluateListFragment newInstance(Long userId) {

        Bundle bundle = new Bundle();
        // The key read back in initSuccessView; Bundle.putLong takes a primitive, so the Long is
        // unboxed here.
        bundle.putLong("chef_evaluate", userId);
        ChefEvaluateListFragment chefEvaluateListFragment = new ChefEvaluateListFragment();
        chefEvaluateListFragment.setArguments(bundle);
        return chefEvaluateListFragment;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        mChef_id = getArguments().getLong("chef_evaluate");
        initView();
    }

    private void initView() {
        // Starts empty; comments arrive later through setNewData on this same instance.
        mAdapter = new ChefEvaluateAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(mContext, mRecyclerView, mAdapter, this);
        // Inflated without a parent and attached as the adapter's header, so it scrolls with the
        // comments.
        View head_view = LayoutInflater.from(getActivity()).inflate(R.layout.head_chef_eavluate, null);
        mAdapter.addHeaderView(head_view);
        mRb_taste_like = head_view.findViewById(R.id.rb_taste_like);
        mRb_serve_attitude = head_view.findViewById(R.id.rb_serve_attitude);
        mRb_door_speed = head_view.findViewById(R.id.rb_door_speed);
        mRb_health_state = head_view.findViewById(R.id.rb_health_state);
        // The bars only display the chef's aggregate scores, so touch input is turned off.
        mRb_taste_like.setClickable(false);
        mRb_health_state.setClickable(false);
        mRb_door_speed.setClickable(false);
        mRb_serve_attitude.setClickable(false);
        // The chef id goes out as a String request parameter, and results come back to this
        // fragment as the view.
        new ChefEvaluatePresenter(this).GET(getClass(), String.valueOf(mChef_id), true);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void getChefEvaluateSuccess(ChefEvaluateBean chefEvaluateBean) {
        hideLoading();
        if (chefEvaluateBean != null) {
            // The int scores widen to the float that setRating takes.
            mRb_taste_like.setRating(chefEvaluateBean.getChefLifeTaste());
            mRb_serve_attitude.setRating(chefEvaluateBean.getChefLifeService());
            mRb_door_speed.setRating(chefEvaluateBean.getChefLifePunctuality());
            mRb_health_state.setRating(chefEvaluateBean.getChefLifeHealth());
            List<ChefEvaluateBean.CommentsBean> comments = chefEvaluateBean.getComments();
            mAdapter.setNewData(comments);
            // Completing and then ending load-more leaves the footer in its no-more-data state.
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getChefEvaluateFailure(String error) {
        hideLoading();
        ShowInfo(error);
    }
}
