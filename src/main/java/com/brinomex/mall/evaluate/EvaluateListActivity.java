/*
 * Shows the comments on one goods item, 20 per page, and loads the next page when the last row
 * becomes visible. The goods id comes from the goods_id intent extra. Requests go through
 * EvaluateListPresenter, whose callbacks append rows or stop paging. mLoading blocks overlapping
 * requests, and mNoMore stops paging after an empty page.
 */
package com.brinomex.mall.evaluate;

import android.os.Bundle;
import android.widget.ListView;

import com.android.common.utils.ResUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.page.request.EvaluatePageRequest;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 功能描述：商品评价列表
 */
public class EvaluateListActivity extends BaseActivity
        implements PullToRefreshBase.OnLastItemVisibleListener, IEvaluateListView {
    @ViewInject(R.id.global_ptr_listview)
    private PullToRefreshListView mPtrView;

    private List<GoodsComments> mData;
    private EvaluateAdapter     mAdapter;

    private long id;

    /**
     * True from the moment a request is sent until its success or error callback runs.
     */
    private boolean mLoading;
    private boolean mNoMore;

    @Override
    public int onLayoutId() {
        return R.layout.global_ptr_listview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(tencent.im.sdk.R.string.des_evaluate);
        mPtrView.setMode(PullToRefreshBase.Mode.END_AUTO_ONLY);
        mPtrView.setOnLastItemVisibleListener(this);

        ListView refreshableView = mPtrView.getRefreshableView();
        mData = new ArrayList<>();
        mAdapter = new EvaluateAdapter(this, mData);
        refreshableView.setAdapter(mAdapter);
        refreshableView.setDivider(ResUtils.drawable(R.drawable.divider_white_6));

        // -1 is the default when no goods_id extra was passed; in that case nothing is requested
        // and the list stays empty.
        id = getIntent().getLongExtra("goods_id",-1);
        if (id != -1) {
            requestEvaluate();
        }
    }

    @Override
    public void onLastItemVisible() {
        if (mLoading || mNoMore) {
            return;
        }
        requestEvaluate();
    }

    private void requestEvaluate() {
        EvaluatePageRequest vo = new EvaluatePageRequest();
        vo.setLimit(20);
        vo.setPage(page);
        vo.setGoodsId(id);
        mLoading = true;
        new EvaluateListPresenter(this).POST(getClass(), vo, false);
    }

    @Override
    public void onEvaluateList(List<GoodsComments> datas) {
        mPtrView.onRefreshComplete();
        mLoading = false;
        if (datas == null || datas.isEmpty()) {
            mNoMore = true;
            mPtrView.showNoMoreView();
            return;
        }
        mData.addAll(datas);
        mAdapter.notifyDataSetChanged();
        // Advanced only after a non-empty page. An error leaves it unchanged, so the next time the
        // last row shows, the same page is requested again.
        page++;
    }

    @Override
    public void onEvaluateErr(String msg) {
        mPtrView.onRefreshComplete();
        mLoading = false;
    }
}
