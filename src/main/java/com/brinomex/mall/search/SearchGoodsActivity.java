/*
 * Searches goods by name with paged loading. Any edit of the search field, the search button and
 * the first screen load all restart at page 1, while scrolling to the end asks for the next page.
 * Each request carries the inherited page counter and the trimmed text, and onGoodsList uses that
 * same counter to decide whether to replace the list or append to it. A failed request steps the
 * counter back, so the next load-more asks for the same page again. Tapping a result opens the
 * goods detail page.
 */
package com.brinomex.mall.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.Goods;
import com.brinomex.mall.bean.page.GoodsPage;
import com.brinomex.mall.bean.page.request.GoodsPageRequest;
import com.brinomex.mall.goods.GoodsListPresenter;
import com.brinomex.mall.goods.IGoodsListView;
import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.mall.view.ClearEditText;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class SearchGoodsActivity extends BaseActivity implements IGoodsListView,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.et_search)
    private ClearEditText mSearchContent;

    @ViewInject(R.id.no_search_content)
    private TextView mNo_search_content;

    private SearchGoodsAdapter mAdapter;
    private List<Goods> mData;

    @Override
    public int onLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        hideHeadGone();
        mData = new ArrayList<>();
        mAdapter = new SearchGoodsAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLoadMordRecyclerNotDivider(this, mRecyclerView, mAdapter, this);
    }

    private void initEvent() {
        // Each edit starts a fresh search from page 1, so results follow the text as it is typed
        // without pressing search.
        mSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("log", "输入完成");
                page = 1;
                requestGoods();
            }
        });
    }

    @Event(value = {R.id.searchDo, R.id.searchBack})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchDo:
                Log.e("log", "搜索");
                // Restarts at page 1 so the results replace the list.
                page = 1;
                requestGoods();
                break;
            case R.id.searchBack:
                onBaseClosePage();
                break;
            default:
                break;
        }
    }

    private void initData() {
        requestGoods();
    }

    private void requestGoods() {
        GoodsPageRequest vo = new GoodsPageRequest();
        mData.clear();
        // Asks for twenty goods per page, using the page number the caller set just before this
        // call.
        vo.setLimit(20);
        vo.setPage(page);
        vo.setGoodsName(mSearchContent.getText().toString().trim());
        new GoodsListPresenter(this).POST(getClass(), vo, true);
    }

    @Override
    public void onGoodsList(GoodsPage goodsPage) {
        List<Goods> goodsList = goodsPage.getList();
        // Any page after the first is a load-more. An empty page ends loading for good; otherwise
        // its rows are appended.
        if (page != 1) {
            if (goodsList == null || goodsList.isEmpty()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(goodsList);
                mAdapter.loadMoreComplete();
            }
        } else {
            if (goodsList != null && goodsList.size() > 0) {
                mNo_search_content.setVisibility(View.GONE);
                mAdapter.setNewData(goodsList);
                mAdapter.loadMoreComplete();
            } else {
                // Passing null clears the shown rows when the first page has no match.
                mAdapter.setNewData(null);
                mNo_search_content.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGoodsListErr(String msg) {
        ShowInfo(msg);
        // For example, a failed page 3 puts the counter back to 2, so the next load-more asks for
        // page 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Goods goods = (Goods) adapter.getItem(position);
        if (goods != null) {
            Bundle bundle = new Bundle();
            // The detail page receives the id as a long under goods_id, with identify set to the
            // string 0.
            bundle.putLong("goods_id", goods.getId());
            bundle.putString("identify", "0");
            UIUtils.openActivity(this, McGoodsDetailActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raises the counter before the request, so onGoodsList sees a page above 1 and appends
        // the results.
        page++;
        requestGoods();
    }
}
