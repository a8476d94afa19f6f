/*
 * Shows a tab that lists diseases page by page, with a search button in the header, and opens the
 * detail screen of a tapped disease. Each request posts a DiseasePageRequest asking for 20 items
 * of the current page. onDiseaseList appends a non-empty result, advances page and lets the
 * adapter ask for more. An empty result ends loading. Scrolling to the end calls
 * onLoadMoreRequested, which repeats the request with the advanced page, so the page field is the
 * state that links successive calls.
 */
package com.brinomex.mall.main;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.page.request.DiseasePageRequest;
import com.brinomex.mall.health.Disease;
import com.brinomex.mall.health.DiseaseDetailActivity;
import com.brinomex.mall.health.DiseaseListAdapter;
import com.brinomex.mall.health.DiseaseListPresenter;
import com.brinomex.mall.search.SearchActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class HealthyMealsFragment extends BaseFragment implements
        DiseaseListPresenter.IDiseaseView,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    @ViewInject(R.id.head_left)
    private TextView mBack;

    @ViewInject(R.id.head_title)
    private TextView mTitle;

    @ViewInject(R.id.head_right)
    private TextView mHeadRight;

    @ViewInject(R.id.head_right_iv)
    private ImageView mHeadRightIv;

    private DiseaseListAdapter mAdapter;

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    /**
     * Shared with mAdapter; every result page is appended to this same list.
     */
    private List<Disease> mData;

    /**
     * The arguments bundle is empty, so the fragment takes no input.
     */
    public static HealthyMealsFragment newInstance() {
        Bundle args = new Bundle();
        HealthyMealsFragment fragment = new HealthyMealsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview_layout;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        mBack.setVisibility(View.INVISIBLE);
        mHeadRight.setVisibility(View.GONE);
        // The text slot on the right is hidden and the image slot shows a search icon instead;
        // tapping it runs onSearchClick.
        mHeadRightIv.setImageResource(R.drawable.ic_search_white);
        mHeadRightIv.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.des_healthy_meals);
        initRecycler();
        requestDisease();
    }

    private void initRecycler() {
        mData = new ArrayList<>();
        mAdapter = new DiseaseListAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(mContext, mRecyclerView, mAdapter, this);
    }

    @Event(R.id.head_right_iv)
    private void onSearchClick(View v) {
        UIUtils.openActivity(mContext, SearchActivity.class, "search_type", 2);
    }

    private void requestDisease() {
        DiseasePageRequest vo = new DiseasePageRequest();
        vo.setLimit(20);
        // page only advances after a non-empty result. For example, if page is p, this asks for
        // rows of page p; after success the next call asks for p+1, and after a failure it asks
        // for p again.
        vo.setPage(page);
        new DiseaseListPresenter(this).POST(getClass(), vo, false);
    }

    @Override
    public void onDiseaseList(List<Disease> diseases) {
        if (diseases == null || diseases.isEmpty()) {
            // An empty page marks the end: the adapter stops requesting more, and page is left as
            // it is.
            mAdapter.loadMoreEnd();
        } else {
            mData.addAll(diseases);
            mAdapter.notifyDataSetChanged();
            // Advanced before loadMoreComplete, so the load the adapter triggers next already uses
            // the following page.
            page++;
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDiseaseListFail(String msg) {
        ShowInfo(msg);
        // loadMoreFail lets the user retry from the list footer; page is unchanged, so the retry
        // asks for the same page.
        mAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        requestDisease();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because the adapter is built over a List of Disease.
        Disease disease = (Disease) adapter.getItem(position);
        UIUtils.openActivity(mContext, DiseaseDetailActivity.class, "disease_id", disease.getId());
    }
}
