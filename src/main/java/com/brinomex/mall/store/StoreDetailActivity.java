/*
 * Shows one seller store: its name, logo and favorite state at the top, two featured goods, and a
 * grid of the rest of its goods that grows page by page. The store id comes from the "store_id"
 * intent extra. Store info is requested first, and only its arrival in onStoreInfo starts the
 * first goods request; after that, each load at the bottom of the scroll view asks for the next
 * page. onGoodsList fills the two featured slots from the first page only and appends everything
 * else to mData, the list the adapter reads. Favorite toggles go through a separate presenter and
 * show up in the label's activated state.
 */
package com.brinomex.mall.store;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.Goods;
import com.brinomex.mall.bean.page.GoodsPage;
import com.brinomex.mall.bean.page.request.GoodsPageRequest;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.favorite.ChangeStoreFavoritePresenter;
import com.brinomex.mall.goods.GoodsListPresenter;
import com.brinomex.mall.goods.IGoodsListView;
import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.mall.utils.GoodsPhotoSplit;
import com.brinomex.mall.view.ScrollGridView;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 店铺详情界面
 */
public class StoreDetailActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener<ScrollView>,
        IGoodsListView,
        GetStoreInfoPresenter.IGetStoreInfoView, IOkBaseView {


    @ViewInject(R.id.storeName)
    private TextView storeName;
    @ViewInject(R.id.logo)
    private ImageView logo;

    @ViewInject(R.id.store_pulltorefresh_scrollview)
    private PullToRefreshScrollView mPtrView;

    @ViewInject(R.id.grid_goods)
    private ScrollGridView storeDetailGoods;

    /**
     * Stays -1 when the extra is missing, and the setup and goods request paths check for that
     * before using it.
     */
    private Long storeId = -1L;
    /**
     * Null until onStoreInfo runs, so favorite taps before then are ignored.
     */
    private SellerStore store = null;
    /**
     * Mirrors the favorite label; refreshFavoriteView turns it into text and activated state.
     */
    private boolean isFavorite = false;

    @Override
    public int onLayoutId() {
        return R.layout.activity_store_detail;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {

        storeId = getIntent().getLongExtra("store_id", -1L);
        // Without a store id nothing is set up, so the pull view and grid stay unconfigured and no
        // request is sent.
        if (storeId == -1L) {
            ShowInfo("店铺信息获取失败");
        } else {
            initPtrView();
            storeDetailGoods.setFocusable(false);
            // mData is the same list instance the adapter reads, so onGoodsList only has to append
            // and notify.
            mData = new ArrayList<>();
            mAdapter = new StoreGoodsListAdapter(this, mData);
            storeDetailGoods.setAdapter(mAdapter);
            // Goods are not requested here; onStoreInfo requests the first page once store info
            // arrives.
            requestStoreInfo();
        }
    }

    private void initPtrView() {
        // Only the end of the scroll view triggers loading, and it does so automatically, which
        // matches the append-only paging in onGoodsList.
        mPtrView.setMode(PullToRefreshBase.Mode.END_AUTO_ONLY);
        mPtrView.setOnRefreshListener(this);
        mPtrView.setScrollingWhileRefreshingEnabled(true);
    }

    @Event(value = R.id.store_detail_favorite)
    private void onStoreFavorite(View v) {
        // Logged-out users are sent to login instead of toggling.
        if (UserCache.getLoginState()) {
            if (store == null || store.getId() == null) {
                return;
            }

            // The same request is sent for adding and removing; onResult flips the local state
            // when it succeeds.
            new ChangeStoreFavoritePresenter(this).GET(getClass(),
                    String.valueOf(store.getId()), false);
        }else {
            UIUtils.openActivity(this, LoginActivity.class);
        }

    }

    private void toStoreCategory(View v) {
        if (storeId != -1L) {
            UIUtils.openActivity(this, StoreCategoryActivity.class,
                    "store_id", storeId);
        }
    }

    private void requestStoreInfo() {
        new GetStoreInfoPresenter(this).GET(getClass(),
                String.valueOf(storeId), false);
    }

    private void requestGoods() {
        if (storeId == -1) {
            ShowInfo("请求失败");
        } else {
            // Asks for 20 goods of this store on the current page; page only advances in
            // onGoodsList after a non-empty result, so an error or empty load asks for the same
            // page again.
            GoodsPageRequest vo = new GoodsPageRequest();
            vo.setLimit(20);
            vo.setPage(page);
            vo.setSellerStoreId(storeId);

            new GoodsListPresenter(this).POST(getClass(), vo, true);
        }
    }

    /*****************************************pull方法****************************************************************/
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Fired by the automatic load at the end of the scroll view, and loads the current page.
        requestGoods();
    }

    /***********************************
     * 店铺商品数据处理
     ***************************************************************************************/
    @ViewInject(R.id.store_goods_1_root)
    RelativeLayout mStoreGoods1Root;
    @ViewInject(R.id.store_goods_1_img)
    private ImageView mGoods1Img;

    @ViewInject(R.id.store_goods_1_name)
    private TextView mGoods1Name;

    @ViewInject(R.id.store_goods_1_brand)
    private TextView mGoods1Brand;


    @ViewInject(R.id.store_goods_2_root)
    RelativeLayout mStoreGoods2Root;
    @ViewInject(R.id.store_goods_2_img)
    private ImageView mGoods2Img;

    @ViewInject(R.id.store_goods_2_name)
    private TextView mGoods2Name;

    @ViewInject(R.id.store_goods_2_brand)
    private TextView mGoods2Brand;

    private List<Goods> mData;
    private StoreGoodsListAdapter mAdapter;

    /**
     * Set after the first non-empty page, so the two featured slots are filled once and later
     * pages go straight to the grid.
     */
    private boolean init = false;

    @Override
    public void onGoodsList(GoodsPage goodsPage) {
        // Stops the loading indicator for both empty and non-empty pages.
        mPtrView.onRefreshComplete();
        List<Goods> list = goodsPage.getList();
        if (list == null || list.isEmpty()) {
            // A null or empty page is treated as the end of the list, and page is left unchanged.
            mPtrView.showNoMoreView();
        } else {
            int size = list.size();

            if (!init) {

                if (size > 0) {
                    // Held in a final local so the click listener opens the item captured here.
                    final Goods goods = list.get(0);
                    GlideHelper.displayImage(this, GoodsPhotoSplit.getFirstPhoto(goods.getGoodsMainPhoto()), mGoods1Img, GlideOptionUtils.getBannerOption());
                    mGoods1Brand.setText(goods.getBrandName());
                    mGoods1Name.setText(goods.getGoodsName());
                    mStoreGoods1Root.setVisibility(View.VISIBLE);
                    mStoreGoods1Root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            UIUtils.openActivity(StoreDetailActivity.this, McGoodsDetailActivity.class, "goods_id", goods.getId());
                        }
                    });
                }

                if (size > 1) {
                    final Goods goods = list.get(1);
                    GlideHelper.displayImage(this,  GoodsPhotoSplit.getFirstPhoto(goods.getGoodsMainPhoto()), mGoods2Img, GlideOptionUtils.getBannerOption());
                    mGoods2Brand.setText(goods.getBrandName());
                    mGoods2Name.setText(goods.getGoodsName());
                    mStoreGoods2Root.setVisibility(View.VISIBLE);
                    mStoreGoods2Root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            UIUtils.openActivity(StoreDetailActivity.this, McGoodsDetailActivity.class, "goods_id", goods.getId());
                        }
                    });
                }

                // Drops the items already shown as featured. Example: 5 items give subList(2, 5),
                // so 3 reach the grid; 1 item gives subList(1, 1), so the grid gets none.
                if (size > 0) {
                    list = list.subList(Math.min(2, size), size);
                }
                init = true;
            }


            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
            // Moves to the next page only after data was appended.
            page++;
        }
    }

    @Override
    public void onGoodsListErr(String msg) {
        // Ends the loading indicator so another load can start.
        mPtrView.onRefreshComplete();
        ShowInfo(msg);
    }

    /***********************************
     * 店铺商品数据处理 end
     ********************************************************************************************************/

    /***********************************
     * 店铺介绍数据处理
     ********************************************************************************************************/
    @Override
    public void onStoreInfo(SellerStore store) {
        if (store != null) {
            this.store = store;
            // The favorite state starts from the server's collect flag; after this only onResult
            // changes it.
            isFavorite = store.getCollect();
            refreshFavoriteView();

            GlideHelper.displayImage(this, store.getLogIcon(), logo);
            storeName.setText(store.getName());
            setBaseTitle(store.getName());

            // The first goods request, made only after the store was loaded.
            requestGoods();
        }
    }

    @Override
    public void onStoreInfoErr(String msg) {
        ShowInfo(msg);
    }


    /*************************
     * 收藏
     ********************************************************************************/
    @ViewInject(R.id.store_detail_favorite)
    private TextView mStoreFavorite;

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        if (!rs) {
            ShowInfo(tag);
        } else {
            // Flips what the label currently shows, which refreshFavoriteView keeps equal to
            // isFavorite. Example: an activated label becomes not favorite after a successful
            // call.
            isFavorite = !mStoreFavorite.isActivated();
            refreshFavoriteView();
        }
    }

    private void refreshFavoriteView() {
        if (isFavorite) {
            mStoreFavorite.setText("已收藏");
        } else {
            mStoreFavorite.setText(R.string.des_collection);
        }
        // The activated state is what onResult reads back to work out the next toggle.
        mStoreFavorite.setActivated(isFavorite);
    }
}
