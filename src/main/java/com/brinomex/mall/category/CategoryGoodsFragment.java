/*
 * Lists the goods of one goods class in a RecyclerView with paged load-more. initSuccessView reads
 * the class id and identify, builds the adapter over mData and requests the first page; each
 * load-more request asks for the current page. onGoodsList appends results and advances page, an
 * empty or missing list ends loading, and an error marks the load as failed without moving page,
 * so the next request asks for the same page again.
 */
package com.brinomex.mall.category;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.Goods;
import com.brinomex.mall.bean.page.GoodsPage;
import com.brinomex.mall.bean.page.request.GoodsPageRequest;
import com.brinomex.mall.goods.GoodsListPresenter;
import com.brinomex.mall.goods.IGoodsListView;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 商品列表分类
 */
public class CategoryGoodsFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, IGoodsListView {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    CategoryGoodsAdapter mAdapter;
    List<Goods> mData;
    long categoryId;
    private String identify;

    public static CategoryGoodsFragment newInstance(long categoryId, String identify) {
        Bundle args = new Bundle();
        args.putLong("id", categoryId);
        args.putString("identify", identify);
        CategoryGoodsFragment fragment = new CategoryGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // -1 is the fallback when no id was passed; requestGoods then sends nothing.
        categoryId = getArguments().getLong("id", -1);
        identify = getArguments().getString("identify");
        initRecycler();
        requestGoods();
    }

    private void initRecycler() {
        mData = new ArrayList<>();
        mAdapter = new CategoryGoodsAdapter(mData, identify);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLoadMordRecyclerNotDivider(mContext, mRecyclerView, mAdapter,this);
    }

    @Override
    public void onLoadMoreRequested() {
        requestGoods();
    }

    private void requestGoods(){
        if (categoryId != -1){
            GoodsPageRequest vo = new GoodsPageRequest();
            vo.setLimit(20);
            // page is inherited from BaseFragment and only moves forward in onGoodsList after a
            // non-empty result.
            vo.setPage(page);
            vo.setGoodsClassId(categoryId);
            new GoodsListPresenter(this).POST(getClass(), vo, true);
        }
    }

    @Override
    public void onGoodsList(GoodsPage goodsPage) {
        List<Goods> list = goodsPage.getList();
        // A null or empty list counts as the last page and stops further load-more calls.
        if (list == null || list.isEmpty()){
            mAdapter.loadMoreEnd();
        }else{
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
            // The page advances only after rows are added, so after one filled page the next
            // request asks for the following page.
            page++;
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onGoodsListErr(String msg) {
        mAdapter.loadMoreFail();
    }
}
