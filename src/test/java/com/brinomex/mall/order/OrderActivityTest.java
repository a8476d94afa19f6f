package com.brinomex.mall.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brinomex.mall.MallKit;
import com.brinomex.mall.cart.ShopCartActivity;
import com.brinomex.mall.evaluate.EvaluateCenterActivity;
import com.brinomex.mall.pay.PayActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;
import backend.OrderApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My mall orders by state, their detail, cancel; and the buttons each state offers. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    /** The row's button with this text in the order list. */
    static View button(Activity orders, String goods, String text) {
        MallKit.shows(orders, goods);
        return Screens.withText(MallKit.row(Screens.withText(orders, goods)), text);
    }

    @Test
    public void placedOrdersByStateDetailAndCancel() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject me = MallKit.customer();
        MallKit.cartLine(me, 1, null, 1);
        MallKit.cartLine(me, 6, null, 1);
        Activity fill = FillOrderActivityTest.checkOut(Screens.launch(ShopCartActivity.class, new Intent()));
        MallKit.shows(fill, "￥75.8");
        Screens.click(fill.findViewById(R.id.tv_pay));
        Activity orders = Screens.follow(fill, 5000);
        assertTrue(orders instanceof OrderActivity);

        Screens.click(orders.findViewById(R.id.order_type_paid));
        Screens.click(button(orders, "褚橙", "取消订单"));
        Screens.tapInDialog("确定");
        assertTrue(Screens.waitFor(() -> Screens.withText(orders, "褚橙") == null, 5000));
        assertTrue(MallKit.shows(orders, "有机菠菜"));
        List<JsonObject> mine = MallKit.rows("orderform", me);
        JsonObject cancelled = mine.get(0).get("storeId").getAsInt() == 2 ? mine.get(0) : mine.get(1);
        JsonObject placed = mine.get(0) == cancelled ? mine.get(1) : mine.get(0);
        assertEquals(0, cancelled.get("status").getAsInt());
        assertEquals(40, backend.store.byId("goods", 6).get("goodsStock").getAsInt());

        synchronized (backend.store) {
            OrderApi.paid(backend.store, placed.get("orderNumber").getAsLong());
            OrderApi.ship(backend.store, placed.get("orderNumber").getAsLong());
        }
        Screens.click(orders.findViewById(R.id.order_type_receive));
        Screens.click(button(orders, "有机菠菜", "查看详情"));
        Activity detail = Screens.follow(orders, 3000);
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(MallKit.shows(detail, placed.get("bzOrderNumber").getAsString()));
        assertTrue(MallKit.shows(detail, "配送中"));
        assertTrue(MallKit.shows(detail, "￥11.8"));
    }

    @Test
    public void eachStateOffersItsButtons() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject me = MallKit.customer();
        synchronized (backend.store) {
            int[] states = {10, 30, 40, 50};
            for (int i = 0; i < states.length; i++) {
                JsonObject seen = backend.store.byId("orderform", 2).deepCopy();
                seen.add("userId", me.get("id"));
                seen.addProperty("status", states[i]);
                backend.store.insert("orderform", seen);
                long number = 3000000000000L + MallKit.id(seen);
                seen.addProperty("orderNumber", number);
                JsonObject item = backend.store.byId("orderformItem", 1).deepCopy();
                item.addProperty("orderNumber", number);
                item.addProperty("goodsName", "状态" + states[i]);
                backend.store.insert("orderformItem", item);
            }
        }
        Activity orders = Screens.launch(OrderActivity.class, new Intent().putExtra("orderKey", 10));
        assertTrue(MallKit.shows(orders, "待付款"));
        Screens.click(button(orders, "状态10", "去付款"));
        assertTrue(Screens.follow(orders, 3000) instanceof PayActivity);

        Screens.click(orders.findViewById(R.id.order_type_receive));
        assertNull(button(orders, "状态30", "取消订单"));
        assertTrue(MallKit.shows(orders, "开锁"));

        Screens.click(orders.findViewById(R.id.order_type_evaluate));
        assertTrue(MallKit.shows(orders, "待评价"));
        Screens.click(button(orders, "状态40", "去评价"));
        assertTrue(Screens.follow(orders, 3000) instanceof EvaluateCenterActivity);
        Screens.click(button(orders, "状态40", "申请售后"));
        assertEquals(2, Screens.follow(orders, 3000).getIntent().getIntExtra("AfterSaleType", 0));

        Screens.click(orders.findViewById(R.id.order_type_all));
        assertTrue(MallKit.shows(orders, "状态50"));
        assertTrue(MallKit.shows(orders, "状态40"));
        Screens.click(button(orders, "状态50", "查看详情"));
        assertTrue(MallKit.shows(Screens.follow(orders, 3000), "已完成"));
    }
}
