package com.brinomex.mall.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brinomex.mall.MallKit;
import com.brinomex.mall.cart.ShopCartActivity;
import com.brinomex.mall.coupons.ChooseCouponActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Fill in and place a mall order from the cart — address, platform coupon, delivery time, remark. */
@RunWith(RobolectricTestRunner.class)
public class FillOrderActivityTest {

    /** The cart with every line ticked, checked out. */
    static Activity checkOut(Activity cart) {
        MallKit.shows(cart, "全选");
        Screens.click(cart.findViewById(R.id.cartCheckAll));
        Screens.click(cart.findViewById(R.id.confirm));
        return Screens.follow(cart, 3000);
    }

    @Test
    public void placeOrderWithCouponTimeAndRemark() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject me = MallKit.customer();
        synchronized (backend.store) {
            JsonObject coupon = new JsonObject();
            coupon.add("userId", me.get("id"));
            coupon.addProperty("couponId", 1);
            coupon.addProperty("isUse", false);
            backend.store.insert("userCoupon", coupon);
        }
        MallKit.cartLine(me, 1, null, 2);
        MallKit.cartLine(me, 5, "2:5", 2);
        Activity cart = Screens.launch(ShopCartActivity.class, new Intent());
        assertTrue(MallKit.shows(cart, "烟台红富士苹果"));
        Activity fill = checkOut(cart);
        assertTrue(fill instanceof FillOrderActivity);
        // goods 13.6 + 39.8, freight 5 + 6 (one order per store)
        assertTrue(MallKit.shows(fill, "￥64.4"));
        assertTrue(MallKit.shows(fill, me.get("nickName").getAsString()));

        Screens.click(fill.findViewById(R.id.sc_choose_platform_coupon));
        Activity coupons = Screens.follow(fill, 3000);
        assertTrue(coupons instanceof ChooseCouponActivity);
        assertTrue(MallKit.shows(coupons, "满50减5"));
        MallKit.tapRow(Screens.withText(coupons, "满50减5"));
        Screens.click(coupons.findViewById(R.id.btn_submit));
        Screens.returnResult(fill, coupons);
        assertTrue(MallKit.shows(fill, "￥59.4"));

        Screens.click(fill.findViewById(R.id.sc_send_time));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        MallKit.tapRow(Screens.withText(dialog, "明天"));
        MallKit.tapRow(Screens.withText(dialog, "14:00-16:00"));
        Screens.click(dialog.findViewById(R.id.tv_confirm));
        assertTrue(MallKit.shows(fill, "明天 14:00-16:00折扣:95.0折"));

        Screens.type(fill, R.id.remark, "放门口");
        Screens.click(fill.findViewById(R.id.tv_pay));
        assertTrue(Screens.follow(fill, 5000) instanceof OrderActivity);
        List<JsonObject> orders = MallKit.rows("orderform", me);
        assertEquals(2, orders.size());
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            assertEquals(10, order.get("status").getAsInt());
            assertEquals("放门口", order.get("remark").getAsString());
            paid = paid.add(order.get("totalPrice").getAsBigDecimal()).add(order.get("shipPrice").getAsBigDecimal());
        }
        assertEquals(0, new BigDecimal("59.4").compareTo(paid));
        assertTrue(MallKit.rows("goodsCart", me).isEmpty());
        assertTrue(MallKit.rows("userCoupon", me).get(0).get("isUse").getAsBoolean());
    }

    @Test
    public void priceAddressAndTimeMustBeThere() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject me = MallKit.customer(false);
        JsonObject line = MallKit.cartLine(me, 1, null, 1);
        Activity cart = Screens.launch(ShopCartActivity.class, new Intent());
        Activity fill = checkOut(cart);
        assertTrue(MallKit.shows(fill, "￥11.8"));
        assertTrue(Screens.waitFor(() -> "没有默认地址".equals(Screens.toast()), 5000));
        Screens.click(fill.findViewById(R.id.tv_pay));
        assertEquals("请选择收货地址", Screens.toast());

        Screens.click(fill.findViewById(R.id.sc_send_time));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        MallKit.tapRow(Screens.withText(dialog, "后天"));
        Screens.click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请选择配送时间", Screens.toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the line goes (bought on another phone) after it was ticked: no price, no order
        Activity again = Screens.launch(ShopCartActivity.class, new Intent());
        MallKit.shows(again, "全选");
        Screens.click(again.findViewById(R.id.cartCheckAll));
        synchronized (backend.store) {
            backend.store.table("goodsCart").remove(line);
        }
        Screens.click(again.findViewById(R.id.confirm));
        fill = Screens.follow(again, 3000);
        Screens.idle(1000);
        Screens.click(fill.findViewById(R.id.tv_pay));
        assertEquals("订单价格获取失败", Screens.toast());
    }
}
