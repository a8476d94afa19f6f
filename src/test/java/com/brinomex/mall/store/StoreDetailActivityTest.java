package com.brinomex.mall.store;

import android.app.Activity;
import android.content.Intent;

import com.brinomex.mall.MallKit;
import com.brinomex.mall.brand.BrandGoodsListActivity;
import com.brinomex.mall.goods.GoodsListActivity;
import com.brinomex.mall.main.MainUI;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The store page and brand goods from the home banner's links; a store's categories by Intent. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {

    @Test
    public void storePageCategoriesAndBrandGoods() throws Exception {
        JsonObject me = MallKit.customer();
        Activity main = Screens.launch(MainUI.class, new Intent());
        Screens.waitFor(() -> Screens.withText(main, "每日爆款") != null, 5000);
        Screens.tapBanner(main.findViewById(R.id.banner_590), 1);
        Activity store = Screens.follow(main, 3000);
        assertTrue(store instanceof StoreDetailActivity);
        assertTrue(MallKit.shows(store, "鲜丰生鲜超市"));
        for (String goods : new String[]{"有机菠菜", "黄心土豆", "土猪五花肉", "金龙鱼花生油5L"}) {
            assertTrue(goods, MallKit.shows(store, goods));
        }
        assertNull(Screens.withText(store, "褚橙"));
        Screens.click(store.findViewById(R.id.store_detail_favorite));
        assertTrue(MallKit.shows(store, "已收藏"));
        assertEquals(1, MallKit.rows("storeCollect", me).size());

        Screens.tapBanner(main.findViewById(R.id.banner_590), 2);
        Activity brand = Screens.follow(main, 3000);
        assertTrue(brand instanceof BrandGoodsListActivity);
        assertTrue(MallKit.shows(brand, "褚橙"));
        assertNull(Screens.withText(brand, "五常大米5kg"));

        Activity categories = Screens.launch(StoreCategoryActivity.class, new Intent().putExtra("store_id", 2L));
        assertTrue(MallKit.shows(categories, "橙子"));
        assertNull(Screens.withText(categories, "菠菜"));
        MallKit.tapRow(Screens.withText(categories, "大米"));
        Activity list = Screens.follow(categories, 3000);
        assertTrue(list instanceof GoodsListActivity);
        assertEquals(421L, list.getIntent().getLongExtra("id", -1));
    }

    @Test
    public void withoutStoreOrKeyNothingIsAsked() throws Exception {
        Screens.prepare();
        Screens.launch(StoreDetailActivity.class, new Intent());
        assertEquals("店铺信息获取失败", Screens.toast());
        Screens.launch(GoodsListActivity.class, new Intent());
        assertEquals("请求失败", Screens.toast());
    }
}
