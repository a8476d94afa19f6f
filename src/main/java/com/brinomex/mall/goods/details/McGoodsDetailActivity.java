/*
 * Detail screen for one goods item: it reads goods_id and identify from the Intent, loads the
 * goods through GetGoodsDetailPresenter, then builds the SKU helper and the two drag-layout
 * fragments from the result. Buy and add-to-cart taps open the SKU popup, and its confirmation
 * posts a GoodsCart. On success, a buy-now action goes on to order filling. Cart-count replies
 * update a badge on the cart button, and favorite replies flip that button's activated state.
 */
package com.brinomex.mall.goods.details;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.utils.ScreenUtil;
import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.mall.badge.BadgeView;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.Goods;
import com.brinomex.mall.bean.GoodsCart;
import com.brinomex.mall.bean.GoodsSku;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.cart.AddGoodsToCartPresenter;
import com.brinomex.mall.cart.GetCartCountPresenter;
import com.brinomex.mall.cart.ShopCartActivity;
import com.brinomex.mall.evaluate.EvaluateListActivity;
import com.brinomex.mall.favorite.ChangeGoodsFavoritePresenter;
import com.brinomex.mall.goods.sku.SkuHelper;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.order.FillOrderActivity;
import com.brinomex.mall.utils.GoodsPhotoSplit;
import com.brinomex.mall.utils.ShareSDKUtils;
import com.brinomex.mall.view.drag.DragLayout;
import com.brinomex.yw.R;

import java.math.BigDecimal;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.ui.ChatActivity;

public class McGoodsDetailActivity extends BaseActivity implements GetGoodsDetailPresenter.IGoodsDetailView,
        AddGoodsToCartPresenter.IAddGoodsToCartView, SkuHelper.SkuListener, IOkBaseView,
        GetCartCountPresenter.ICartCountView {

    /**
     * Created lazily by setCartBadge on the first count and dropped by clearCartBadge, so margins
     * are computed once per badge.
     */
    private BadgeView cartBadge;

    @ViewInject(R.id.detailRoot)
    private RelativeLayout detailRoot;
    @ViewInject(R.id.goods_detail_favorite)
    private TextView mFavorite;
    @ViewInject(R.id.goods_detail_go_shop_cart)
    private TextView mCart;
    @ViewInject(R.id.dragLayout)
    private DragLayout mDragLayout;

    /**
     * Null until onGoodsDetail runs; click handlers check it so taps before loading finishes do
     * nothing.
     */
    private Goods mGoods;
    /**
     * Built only for buy now in addToCart and read back in onAddGoodsToCartSuccess to fill the
     * order page.
     */
    private GoodsCart mBuyNowCart;

    private McGoodsPhotoShowFragment mPhotoShowF;
    private SkuHelper helper;
    /**
     * Optional extra. When non-empty, it is sent as the cart's user group, the cart button opens
     * ChatActivity instead of the shop cart, and cart counts are not requested.
     */
    private String identify;
    /**
     * Set by onDetailBuyClick before the popup opens; false means buy now, and both addToCart and
     * the success callback branch on it.
     */
    private boolean actionAddToCart = true;

    @Override
    public int onLayoutId() {
        return R.layout.activity_mc_goods_detail;
    }

    @Event(R.id.fragment_tool_back)
    private void onBack(View v) {
        onBaseClosePage();
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideHeadGone();
        // -1 marks a missing extra, which is reported as a load failure with no request sent.
        long goodsId = getIntent().getLongExtra("goods_id", -1L);
        identify = getIntent().getStringExtra("identify");
        if (goodsId == -1L) {
            ShowInfo(R.string.promote_get_goods_detail_fail);
        } else {
            requestGoodsInfo(goodsId);
            refreshCartCount();
        }
    }

    /**
     * 获取商品详情
     */
    private void requestGoodsInfo(long goodsId) {
        showLoading();
        // The goods id is the request parameter; the reply arrives in onGoodsDetail or
        // onGoodsDetailErr.
        new GetGoodsDetailPresenter(this).GET(getClass(), String.valueOf(goodsId), false);
    }

    @Override
    public void onGoodsDetail(Goods data) {
        mGoods = data;
        hideLoading();
        // The helper must exist before the buy buttons respond, since onDetailBuyClick ignores
        // taps while helper is null.
        initSku();
        initDragView(mGoods);
        // The server's collect flag seeds the favorite state that onResult later toggles.
        mFavorite.setActivated(mGoods.getCollect());
    }

    @Override
    public void onGoodsDetailErr(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    /**
     * Shows the share icon in the header; a tap shares the loaded goods' id, name, sale spots and
     * first main photo, and does nothing before the goods arrive.
     */
    private void initShareGoods() {
        mRightIv.setImageResource(R.drawable.ic_head_share);
        mRightIv.setVisibility(View.VISIBLE);
        mRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoods != null) {
                    // 分享
                    ShareSDKUtils.getInstance().shareGoods(McGoodsDetailActivity.this,
                            mGoods.getId(), mGoods.getGoodsName(),
                            mGoods.getSaleSpots(), GoodsPhotoSplit.getFirstPhoto(mGoods.getGoodsMainPhoto()));
                }
            }
        });
    }

    private void initSku() {
        helper = new SkuHelper(this);
        helper.dealWithSku(mGoods);
    }

    @Override
    public void onConfirmAdd() {
        addToCart();
    }

    @Override
    public void onSkuMsg(String msg) {
        ShowInfo(msg);
    }

    // ####################### 打开相关的 fragment ###################################
    public void initDragView(Goods goods) {
        McGoodsInfoFragment mGoodsInfoF = McGoodsInfoFragment.newInstance();
        mPhotoShowF = McGoodsPhotoShowFragment.newInstance();
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction()
                .add(R.id.drag_goods_info, mGoodsInfoF)
                .add(R.id.drag_goods_photo_show, mPhotoShowF)
                .commit();
        // Runs the commit at once so the added fragments are attached before initView fills their
        // views; a plain commit would only be scheduled.
        fm.executePendingTransactions(); // 必须先执行
        mGoodsInfoF.initView(goods);
        // The detail photo field is comma-separated, e.g. "a.jpg,b.jpg" becomes two image names
        // for the photo page.
        initDragNext(goods.getGoodsDetailPhoto().split(","));
    }

    private void initDragNext(final String[] urls) {
        DragLayout.ShowNextPageNotifier nextDragView = new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext() {
                // The photo page is filled on the first drag to the next page;
                // McGoodsPhotoShowFragment ignores later calls.
                mPhotoShowF.initView(urls);
            }

            @Override
            public void onDragPrevious() {

            }
        };

        mDragLayout.setNextPageListener(nextDragView);
    }

    // ###########################添加到购物车#################################

    private void addToCart() {
        // When checkStock returns false, no request is sent.
        if (helper.checkStock()) {
            GoodsSku checkSku = helper.getCheckSku();
            int count = helper.getBuyCount();
            if (mGoods != null && count > 0) {
                showLoading();
                GoodsCart vo = new GoodsCart();
                vo.setGoodsId(mGoods.getId());
                vo.setStoreId(mGoods.getSellerStoreId());
                vo.setGoodsCount(count);
                if (!TextUtils.isEmpty(identify)) {
                    vo.setUserGroup(identify);
                }
                if (checkSku != null) vo.setGoodsSku(checkSku.getSkuInfo());
                // 立即购买
                if (!actionAddToCart) {
                    // Buy now still posts to the cart endpoint, flagged as a direct purchase; the
                    // returned cart id is later attached to mBuyNowCart.
                    vo.setDirectBuy(1); // 直接购买
                    // The goods sale price is the default unit price; a selected SKU's price
                    // replaces it below.
                    BigDecimal cartPrice = mGoods.getSalePrice();
                    mBuyNowCart = new GoodsCart();
                    mBuyNowCart.setGoodsPhoto(GoodsPhotoSplit.getFirstPhoto(mGoods.getGoodsMainPhoto()));
                    mBuyNowCart.setGoodsName(mGoods.getGoodsName());
                    mBuyNowCart.setGoodsCount(count);
                    if (checkSku != null) {
                        mBuyNowCart.setGoodsSku(checkSku.getSkuInfo());
                        cartPrice = checkSku.getSkuPrice();
                    }
                    mBuyNowCart.setPrice(cartPrice);
                }
                // The reply arrives in onAddGoodsToCartSuccess or addToCartErr, which both hide
                // the loading shown above.
                new AddGoodsToCartPresenter(this).POST(getClass(), vo, true);
            } else {
                ShowInfo("加入购物车失败");
            }
        }
    }

    // ###########################主页面控件点击#################################

    @Event({R.id.goods_detail_go_shop_cart})
    private void onDetailClick(View v) {
        if (mGoods != null) {
            switch (v.getId()) {
                case R.id.goods_detail_go_shop_cart:    // 跳转购物车
                    if (!TextUtils.isEmpty(identify)) {
                        // In the identify flow, the cart button opens the chat screen with a
                        // to_cart flag instead of the shop cart.
                        UIUtils.openActivity(this, ChatActivity.class, "to_cart", true);
                    } else {
                        UIUtils.openActivity(this, ShopCartActivity.class);
                    }
                    break;
            }
        }
    }

    @Event(R.id.goods_detail_see_comment)
    private void checkEvaluate(View v) {
        if (mGoods != null) {
            UIUtils.openActivity(this, EvaluateListActivity.class,
                    "goods_id", mGoods.getId());
        }
    }

    @Event(R.id.goods_detail_favorite)
    private void addGoodsFavorite(View v) {
        if (!UserCache.getLoginState()) {
            UIUtils.openActivity(this, LoginActivity.class);
        } else if (mGoods != null) {
            new ChangeGoodsFavoritePresenter(this).GET(getClass(),
                    String.valueOf(mGoods.getId()), false);
        }
    }

    @Event({R.id.goods_detail_buy_now, R.id.goods_detail_add_to_cart})
    private void onDetailBuyClick(View v) {
        // Both buttons require login; the helper null check covers taps before the details have
        // loaded.
        if (!UserCache.getLoginState()) {
            UIUtils.openActivity(this, LoginActivity.class);
        } else if (helper != null) {
            // The pressed button decides the mode, which the popup and the later success callback
            // both follow.
            actionAddToCart = (v.getId() == R.id.goods_detail_add_to_cart);
            helper.showPopView(this, detailRoot, actionAddToCart);
        }
    }

    // 添加到购物车中 成功以后

    @Override
    public void onAddGoodsToCartSuccess(String cartId) {
        hideLoading();
        helper.hidePopView();
        ShowInfo("加入成功");
        refreshCartCount(); // 重新获取购物车数量

        if (!actionAddToCart) {
            // 立即购买
            mBuyNowCart.setId(Long.parseLong(cartId));
            Bundle bundle = new Bundle();
            // The total is unit price times count, e.g. 12.50 × 3 = 37.50; the same string is sent
            // as both the payable sum and the goods price.
            String goodsPrice = mBuyNowCart.getPrice().multiply(new BigDecimal(mBuyNowCart.getGoodsCount())).toString();
            bundle.putString("pay_sum", goodsPrice);
            bundle.putString("goods_price", goodsPrice);
            bundle.putSerializable("buy_now", true);
            bundle.putSerializable("CART", mBuyNowCart);
            UIUtils.openActivity(this, FillOrderActivity.class, bundle);
        }
    }

    @Override
    public void addToCartErr(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    // 收藏 回调
    @Override
    public void onResult(String tag, String msg, boolean rs) {
        // Only a successful favorite request flips the state, and it is inverted locally rather
        // than reread from the server.
        if (rs) {
            mFavorite.setActivated(!mFavorite.isActivated());
        }
    }

    // ############################### 购物车数量变化 ################################
    private void refreshCartCount() {
        // Counts are fetched only for logged-in users outside the identify flow, which is the case
        // where the cart button opens the shop cart.
        if (UserCache.getLoginState() && TextUtils.isEmpty(identify)) {
            new GetCartCountPresenter(this).GET(getClass(), null, false);
        }
    }

    @Override
    public void onCartCount(String number) {
        // An empty reply removes the badge; otherwise the string is parsed as an int.
        if (!TextUtils.isEmpty(number)) {
            setCartBadge(mCart, Integer.parseInt(number));
        } else {
            clearCartBadge();
        }
    }

    // 显示数量
    private void setCartBadge(TextView targetView, int badgeCount) {

        // 角标相对目标 view 的边距,(单位dp)
        int marginTop = UIUtils.px2Dp(targetView.getPaddingTop()); // 默认上边距
        // The badge's top margin, computed above, is the target's top padding converted to dp.
        TextPaint textPaint = targetView.getPaint();
        float measureTextWidth = textPaint.measureText(targetView.getText().toString());
        // The cart button is assumed to be one sixth of the screen wide. Half the space its text
        // leaves becomes the right margin: on a 1080px screen that is 180px wide, and 60px of text
        // gives a diff of 60px before conversion to dp.
        int measuredWidth = ScreenUtil.getInstance(this).getScreenWidth() / 6; // view的宽度
        int diff = (int) ((measuredWidth - measureTextWidth) / 2);
        int marginRight = UIUtils.px2Dp(diff);
        // Margins are set only when the badge is created; later counts reuse it as is.
        if (cartBadge == null) {
            cartBadge = new BadgeView(this);
            cartBadge.setTargetView(targetView);
            cartBadge.setBadgeMargin(0, marginTop, marginRight, 0);
        }
        cartBadge.setBadgeCount(badgeCount);
    }

    // 清除数量
    private void clearCartBadge() {
        if (cartBadge != null) {
            cartBadge.remove();
            // Clearing the field makes the next count build a new badge.
            cartBadge = null;
        }
    }
}
