/*
 * Lists the goods of one brand, using the brand id and screen title passed in the launching
 * Intent. initSuccessView sets up the RecyclerView and the adapter over the shared mData list,
 * then asks GoodsListPresenter for one page of goods. The presenter reports back through the
 * IGoodsListView callbacks: onGoodsList adds the results to mData and refreshes the adapter.
 * Tapping a row opens McGoodsDetailActivity with that goods id.
 */
package com.brinomex.mall.brand;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.Goods;
import com.brinomex.mall.bean.page.GoodsPage;
import com.brinomex.mall.bean.page.request.GoodsPageRequest;
import com.brinomex.mall.goods.GoodsListPresenter;
import com.brinomex.mall.goods.IGoodsListView;
import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.yw.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class BrandGoodsListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, IGoodsListView {
    /**
     * The same list object is handed to BrandGoodsAdapter, so adding to it and then calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    private List<Goods> mData;
    private BrandGoodsAdapter mBrandGoodsAdapter;

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(getIntent().getStringExtra("title"));
        // -1 is used when the Intent has no "brand_id" extra. requestBrandGoods treats it as the
        // no-brand case.
        long brandId = getIntent().getLongExtra("brand_id", -1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider between rows uses the app background colour and a margin from
        // UIUtils.px2Dp(500).
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .margin(UIUtils.px2Dp(500))
                .color(ResUtils.color(R.color.app_bg_main_color))
                .build());
        mData = new ArrayList<>();
        mBrandGoodsAdapter = new BrandGoodsAdapter(mData);
        mBrandGoodsAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mBrandGoodsAdapter);
        requestBrandGoods(brandId);
    }

    private void requestBrandGoods(long brandId) {
        // With no brand id, no request is sent and the list stays empty.
        if (brandId != -1) {
            GoodsPageRequest request = new GoodsPageRequest();
            request.setLimit(20);
            // page is not declared in this class, so it is inherited. Each request asks for up to
            // 20 items of that page.
            request.setPage(page);
            request.setBrandId(brandId);
            // A new presenter is built for each request with this activity as the view. The result
            // arrives in onGoodsList or onGoodsListErr.
            new GoodsListPresenter(this).POST(getClass(), request, false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds Goods items, so the cast matches what BrandGoodsAdapter stores.
        Goods item = (Goods) adapter.getItem(position);
        UIUtils.openActivity(this, McGoodsDetailActivity.class, "goods_id", item.getId());
    }

    @Override
    public void onGoodsList(GoodsPage goodsPage) {
        List<Goods> goodsList = goodsPage.getList();
        // A null or empty list leaves mData and the screen unchanged.
        if (goodsList != null && !goodsList.isEmpty()) {
            // Results are appended, not swapped in, so each response that arrives adds its items
            // after the rows already shown.
            mData.addAll(goodsList);
            mBrandGoodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGoodsListErr(String msg) {

    }
}
