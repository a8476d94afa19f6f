/*
 * Lists one tier of the community hierarchy, chosen by the "level" extra, loading pages of 100 as
 * the user scrolls, and returns the tapped item with its level under
 * Constants.ReturnCode.CheckCommunity. Levels above 1 are filtered by "parent_id", and every
 * request carries "area_id".
 */
package com.brinomex.mall.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.page.request.CommunityPageRequest;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class SelectCommunityActivity extends BaseActivity implements CommunityPresenter.ICommunityView,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    CommunityAdapter mAdapter;
    List<UserCommunity> mData;

    /**
     * -1 means no level was passed, and then request() sends nothing, so the list stays empty.
     */
    int level = -1;
    long parentId = -1L;
    long areaId = -1L;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(getIntent().getStringExtra("title"));
        level = getIntent().getIntExtra("level", -1);
        parentId = getIntent().getLongExtra("parent_id", -1L);
        areaId = getIntent().getLongExtra("area_id", -1L);

        initRecycler();

        request();
    }

    private void initRecycler() {
        mData = new ArrayList<>();
        mAdapter = new CommunityAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(this, mRecyclerView, mAdapter, this);
        mAdapter.setOnItemClickListener(this);
    }

    private void request() {
        if (-1 != level) {
            CommunityPageRequest request = new CommunityPageRequest();
            // page comes from BaseActivity; it advances only after a non-empty page, so a failed
            // load retries the same page on the next scroll.
            request.setPage(page);
            request.setLimit(100);
            request.setLevel(level);
            request.setAreaId(areaId);
            if (level != 1) {
                request.setParentId(parentId);
            }
            new CommunityPresenter(this).POST(getClass(), request, false);
        }
    }

    @Override
    public void onCommunityList(List<UserCommunity> data) {
        // An empty page ends paging and stops further load-more calls.
        if (data == null || data.isEmpty()) {
            mAdapter.loadMoreEnd();
        } else {
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
            page++;
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onCommunityFail(String cause) {
        mAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        request();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserCommunity data = (UserCommunity) adapter.getItem(position);
        Intent intent = new Intent();
        // level is echoed back so EditAddressActivity knows which tier to fill and which tiers to
        // clear.
        intent.putExtra("level", level);
        intent.putExtra("community", data);
        setResult(Constants.ReturnCode.CheckCommunity, intent);
        finish();
    }
}
