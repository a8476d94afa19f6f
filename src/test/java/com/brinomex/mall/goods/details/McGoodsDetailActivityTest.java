package com.brinomex.mall.goods.details;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brinomex.mall.MallKit;
import com.brinomex.mall.evaluate.EvaluateListActivity;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.order.FillOrderActivity;
import com.brinomex.mall.utils.LogoutUtil;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail — photos, SKU and quantity, favourite, evaluations, add to cart and buy now. */
@RunWith(RobolectricTestRunner.class)
public class McGoodsDetailActivityTest {

    static Activity detail(long goodsId) {
        Activity detail = Screens.launch(McGoodsDetailActivity.class, new Intent().putExtra("goods_id", goodsId));
        Screens.waitFor(() -> {
            TextView name = detail.findViewById(R.id.goods_detail_name);
            return name != null && name.length() > 0;
        }, 5000);
        return detail;
    }

    /** Opens the SKU popup with one of the two buttons and returns it. */
    static View popup(Activity detail, int button) {
        Screens.click(detail.findViewById(button));
        return MallKit.topWindow();
    }

    static String count(View popup) {
        return ((TextView) popup.findViewById(R.id.goodsTypePayNumber)).getText().toString();
    }

    @Test
    public void chooseSkuAndCountThenAddToCartOrBuyNow() throws Exception {
        JsonObject me = MallKit.customer();
        Activity detail = detail(4);
        assertEquals("正大鲜鸡蛋", ((TextView) detail.findViewById(R.id.goods_detail_name)).getText().toString());
        ViewPager photos = (ViewPager) ((Banner) detail.findViewById(R.id.goods_detail_banner)).getChildAt(0);
        assertEquals(2, photos.getAdapter().getCount());

        // pulling up at the end of the page shows the detail photos
        View info = detail.findViewById(R.id.goods_detail_name);
        while (!(info instanceof ScrollView)) {
            info = (View) info.getParent();
        }
        info.scrollTo(0, info.getHeight() * 2);
        View drag = detail.findViewById(R.id.dragLayout);
        long t = android.os.SystemClock.uptimeMillis();
        int x = drag.getWidth() / 2;
        int bottom = drag.getHeight() - 10;
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, bottom - 60, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 10, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 10, 0));
        Screens.idle(300);
        String html = shadowOf((WebView) detail.findViewById(R.id.dragWebview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("http://pic.shop.example/goods/4_d2.png"));

        Screens.click(detail.findViewById(R.id.goods_detail_favorite));
        assertTrue(Screens.waitFor(() -> detail.findViewById(R.id.goods_detail_favorite).isActivated(), 5000));
        assertEquals(1, MallKit.rows("goodsCollect", me).size());

        Screens.click(detail.findViewById(R.id.goods_detail_see_comment));
        Activity comments = Screens.follow(detail, 3000);
        assertTrue(comments instanceof EvaluateListActivity);
        assertTrue(MallKit.shows(comments, "鸡蛋新鲜，包装完好，没有破损。"));

        View pop = popup(detail, R.id.goods_detail_add_to_cart);
        Screens.click(Screens.withText(pop, "30枚装"));
        Screens.click(pop.findViewById(R.id.goodsTypeAdd));
        assertEquals("2", count(pop));
        Screens.click(pop.findViewById(R.id.goodsTypeConfirm));
        assertTrue(Screens.toasted("加入成功"));
        List<JsonObject> cart = MallKit.rows("goodsCart", me);
        assertEquals(1, cart.size());
        assertEquals("2:4", cart.get(0).get("goodsSku").getAsString());
        assertEquals(2, cart.get(0).get("goodsCount").getAsInt());

        pop = popup(detail, R.id.goods_detail_buy_now);
        Screens.click(pop.findViewById(R.id.goodsTypeAdd));
        Screens.click(pop.findViewById(R.id.goodsTypeAdd));
        Screens.click(pop.findViewById(R.id.goodsTypeConfirm));
        Activity fill = Screens.follow(detail, 5000);
        assertTrue(fill instanceof FillOrderActivity);
        assertEquals("38.7", fill.getIntent().getStringExtra("pay_sum"));
        assertTrue(MallKit.shows(fill, "正大鲜鸡蛋"));
    }

    @Test
    public void quantityStaysWithinStockAndSkuMustMatch() throws Exception {
        Backend backend = Screens.prepare();
        MallKit.customer();
        JsonObject goods;
        synchronized (backend.store) {
            goods = backend.store.byId("goods", 3).deepCopy();
            goods.addProperty("goodsStock", 2);
            backend.store.insert("goods", goods);
            // of the two weights and two packs only 500g in 10 eggs is sold
            JsonObject sku = backend.store.byId("goodsSku", 1).deepCopy();
            sku.add("goodsId", goods.get("id"));
            sku.addProperty("skuInfo", "1:1,2:3");
            sku.addProperty("skuStock", 2);
            backend.store.insert("goodsSku", sku);
            JsonObject other = sku.deepCopy();
            other.addProperty("skuInfo", "1:2,2:4");
            backend.store.insert("goodsSku", other);
        }
        Activity detail = detail(MallKit.id(goods));
        View pop = popup(detail, R.id.goods_detail_add_to_cart);
        assertEquals("1", count(pop));
        Screens.click(pop.findViewById(R.id.goodsTypeSub));
        assertEquals("1", count(pop));
        Screens.click(pop.findViewById(R.id.goodsTypeAdd));
        Screens.click(pop.findViewById(R.id.goodsTypeAdd));
        assertEquals("2", count(pop));
        assertEquals("商品库存不足", Screens.toast());
        Screens.click(Screens.withText(pop, "30枚装"));
        Screens.click(pop.findViewById(R.id.goodsTypeConfirm));
        assertEquals("请选择规格", Screens.toast());

        // a sold-out SKU starts at 0 and can't be bought
        Activity apples = detail(5);
        pop = popup(apples, R.id.goods_detail_buy_now);
        Screens.click(Screens.withText(pop, "10斤装"));
        assertEquals("0", count(pop));
        Screens.click(pop.findViewById(R.id.goodsTypeConfirm));
        assertEquals("商品库存不足", Screens.toast());
        assertTrue(Screens.follow(apples, 500) == null);

        LogoutUtil.logout(RuntimeEnvironment.getApplication());
        Screens.click(apples.findViewById(R.id.goods_detail_add_to_cart));
        assertTrue(Screens.follow(apples, 3000) instanceof LoginActivity);
    }
}
