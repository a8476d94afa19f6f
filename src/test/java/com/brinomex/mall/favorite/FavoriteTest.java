package com.brinomex.mall.favorite;

import android.app.Activity;
import android.content.Intent;

import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.mall.order.MallData;
import com.brinomex.mall.store.StoreDetailActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods and stores favourited on their pages are listed, open their pages and can be dropped. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    @Test
    public void listsTheFavouritedGoodsAndStoresAndDropsOne() throws Exception {
        Backend b = Screens.prepare();
        String phone = MallData.newUser(b);
        long me = MallData.userId(b, phone);
        Screens.login(phone, "123456");
        Activity goods = Screens.launch(McGoodsDetailActivity.class, new Intent().putExtra("goods_id", 5L));
        Screens.idle(1000);
        Screens.click(goods.findViewById(R.id.goods_detail_favorite));
        assertTrue(Screens.waitFor(() -> goods.findViewById(R.id.goods_detail_favorite).isActivated(), 10000));
        Activity store = Screens.launch(StoreDetailActivity.class, new Intent().putExtra("store_id", 2L));
        Screens.idle(1000);
        Screens.click(store.findViewById(R.id.store_detail_favorite));
        assertTrue(Screens.waitFor(() -> MallData.row(b, "storeCollect", "userId", me) != null, 10000));

        FavoriteActivity screen = Screens.launch(FavoriteActivity.class, new Intent().putExtra("type", "goods"));
        assertTrue(Screens.waitFor(() -> MallData.rowWith(screen, "烟台红富士苹果") != null, 10000));
        Screens.click(MallData.rowWith(screen, "烟台红富士苹果").findViewById(R.id.favoriteTrash));
        Screens.tapInDialog("确定");
        assertTrue(Screens.waitFor(() -> MallData.rowWith(screen, "烟台红富士苹果") == null, 10000));
        assertNull(MallData.row(b, "goodsCollect", "userId", me));

        Screens.click(screen.findViewById(R.id.favorite_type_store));
        assertTrue(Screens.waitFor(() -> MallData.rowWith(screen, "绿源果蔬店") != null, 10000));
        MallData.tapRow(screen, "绿源果蔬店");
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2L, opened.getLongExtra("store_id", 0));
    }
}
