package com.brinomex.mall.logistic;

import android.app.Activity;
import android.content.Intent;

import com.brinomex.mall.order.MallData;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.OrderApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The tracking of an order: shipped into its store's locker box, or nothing yet. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest {

    @Test
    public void showsTheShippingOfAShippedOrderAndNothingBefore() throws Exception {
        Backend b = Screens.prepare();
        String phone = MallData.newUser(b);
        long me = MallData.userId(b, phone);
        long shipped = MallData.order(b, me, 20, 3);
        long waiting = MallData.order(b, me, 20, 5);
        synchronized (b.store) {
            OrderApi.ship(b.store, shipped);
        }
        Screens.login(phone, "123456");

        Activity tracking = Screens.launch(LogisticsActivity.class, new Intent().putExtra("order_data", MallData.orderform(b, shipped)));
        assertTrue(Screens.waitFor(() -> MallData.rowWith(tracking, "商家已发货，商品已放入鲜丰1号取货柜，请凭订单开锁取货") != null, 10000));
        assertNotNull(MallData.rowWith(tracking, MallData.row(b, "orderform", "orderNumber", shipped).get("deliveryStartTime").getAsString()));

        Screens.launch(LogisticsActivity.class, new Intent().putExtra("order_data", MallData.orderform(b, waiting)));
        assertTrue(Screens.waitFor(() -> "暂无物流信息".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
    }
}
