package com.brinomex.mall.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brinomex.mall.MallKit;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.order.FillOrderActivity;
import com.brinomex.mall.utils.LogoutUtil;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The shopping cart (MainUI's cart tab) — view, change quantity, delete, check out. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartFragmentTest {

    static Activity cartTab() {
        Activity main = Screens.launch(MainUI.class, new Intent());
        Screens.click(main.findViewById(R.id.tab_shop_cart));
        return main;
    }

    static View line(Activity cart, String goods) {
        MallKit.shows(cart, goods);
        return MallKit.row(Screens.withText(cart, goods));
    }

    static String count(Activity cart, String goods) {
        return ((TextView) line(cart, goods).findViewById(R.id.shopCartNumber)).getText().toString();
    }

    @Test
    public void changeDeleteAndCheckOut() throws Exception {
        JsonObject me = MallKit.customer();
        JsonObject spinach = MallKit.cartLine(me, 1, null, 2);
        MallKit.cartLine(me, 4, "2:4", 1);
        Activity main = cartTab();
        assertTrue(MallKit.shows(main, "鲜丰生鲜超市"));
        assertTrue(MallKit.shows(main, "规格:30枚装"));

        Screens.click(line(main, "有机菠菜").findViewById(R.id.shopCartActAdd));
        assertTrue(Screens.waitFor(() -> "3".equals(count(main, "有机菠菜")), 5000));
        Screens.click(line(main, "有机菠菜").findViewById(R.id.shopCartActSub));
        assertTrue(Screens.waitFor(() -> "2".equals(count(main, "有机菠菜")), 5000));
        assertEquals(2, spinach.get("goodsCount").getAsInt());

        Screens.click(line(main, "正大鲜鸡蛋").findViewById(R.id.shopCartCheckState));
        assertEquals("35.90", ((TextView) main.findViewById(R.id.cartPrice)).getText().toString());
        Screens.click(Screens.withText(main, "删除"));
        Screens.tapInDialog("确定");
        assertTrue(Screens.waitFor(() -> Screens.withText(main, "正大鲜鸡蛋") == null, 5000));
        assertEquals(1, MallKit.rows("goodsCart", me).size());

        Screens.click(main.findViewById(R.id.cartCheckAll));
        assertEquals("13.60", ((TextView) main.findViewById(R.id.cartPrice)).getText().toString());
        Screens.click(main.findViewById(R.id.confirm));
        Activity fill = Screens.follow(main, 3000);
        assertTrue(fill instanceof FillOrderActivity);
        assertTrue(MallKit.shows(fill, "有机菠菜"));
    }

    @Test
    public void quantityAndCheckOutRules() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject me = MallKit.customer();
        JsonObject goods;
        synchronized (backend.store) {
            goods = backend.store.byId("goods", 2).deepCopy();
            goods.addProperty("goodsStock", 2);
            backend.store.insert("goods", goods);
        }
        MallKit.cartLine(me, MallKit.id(goods), null, 1);
        Activity main = cartTab();
        Screens.click(line(main, "黄心土豆").findViewById(R.id.shopCartActSub));
        Screens.idle(500);
        assertEquals("1", count(main, "黄心土豆"));
        Screens.click(line(main, "黄心土豆").findViewById(R.id.shopCartActAdd));
        assertTrue(Screens.waitFor(() -> "2".equals(count(main, "黄心土豆")), 5000));
        Screens.click(line(main, "黄心土豆").findViewById(R.id.shopCartActAdd));
        assertTrue(Screens.toasted("商品库存不足"));
        assertEquals("2", count(main, "黄心土豆"));

        Screens.click(main.findViewById(R.id.confirm));
        assertEquals("请选择要购买的商品", Screens.toast());
        // sold out meanwhile: the line comes back with 0
        synchronized (backend.store) {
            goods.addProperty("goodsStock", 0);
        }
        Screens.click(main.findViewById(R.id.tab_home));
        Screens.click(main.findViewById(R.id.tab_shop_cart));
        assertTrue(Screens.waitFor(() -> "0".equals(count(main, "黄心土豆")), 5000));
        Screens.click(line(main, "黄心土豆").findViewById(R.id.shopCartCheckState));
        Screens.click(main.findViewById(R.id.confirm));
        assertEquals("存在库存不足商品", Screens.toast());
        assertNull(Screens.follow(main, 300));

        LogoutUtil.logout(RuntimeEnvironment.getApplication());
        Screens.click(main.findViewById(R.id.confirm));
        assertTrue(Screens.follow(main, 3000) instanceof LoginActivity);
    }
}
