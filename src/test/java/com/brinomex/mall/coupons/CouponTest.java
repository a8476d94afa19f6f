package com.brinomex.mall.coupons;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brinomex.mall.bean.GoodsCart;
import com.brinomex.mall.order.FillOrderActivity;
import com.brinomex.mall.order.MallData;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons to take, mine and expired; one coupon of a kind chosen at checkout, used once. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    private static void owns(Backend b, long me, long couponId) {
        JsonObject mine = new JsonObject();
        mine.addProperty("userId", me);
        mine.addProperty("couponId", couponId);
        mine.addProperty("isUse", false);
        synchronized (b.store) {
            b.store.insert("userCoupon", mine);
        }
    }

    private static boolean shows(Activity screen, String title) {
        return Screens.waitFor(() -> MallData.rowWith(screen, title) != null, 10000);
    }

    @Test
    public void takesACouponOnceAndFindsItAmongMine() throws Exception {
        Backend b = Screens.prepare();
        String phone = MallData.newUser(b);
        owns(b, MallData.userId(b, phone), 4);
        Screens.login(phone, "123456");
        CouponActivity screen = Screens.launch(CouponActivity.class, new Intent());
        assertTrue(shows(screen, "满100减15"));
        MallData.tapRow(screen, "满100减15");
        assertTrue(Screens.waitFor(() -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        MallData.tapRow(screen, "满100减15");
        assertTrue(Screens.waitFor(() -> "优惠券已领完或已领取".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));

        Screens.click(screen.findViewById(R.id.coupon_have_coupon_redemption));
        assertTrue(shows(screen, "满100减15"));
        assertNull(MallData.rowWith(screen, "满20减2"));
        Screens.click(screen.findViewById(R.id.coupon_invalid));
        assertTrue(shows(screen, "满20减2"));
    }

    @Test
    public void checkoutTakesOnePlatformCouponAndUsesItUp() throws Exception {
        Backend b = Screens.prepare();
        String phone = MallData.newUser(b);
        long me = MallData.userId(b, phone);
        owns(b, me, 1);
        owns(b, me, 2);
        JsonObject line = new JsonObject();
        synchronized (b.store) {
            JsonObject address = new JsonObject();
            address.addProperty("userId", me);
            address.addProperty("userName", "孙先生");
            address.addProperty("phone", phone);
            address.addProperty("areaInfo", "北京市北京市朝阳区");
            address.addProperty("address", "阳光小区3号楼");
            address.addProperty("isChecked", true);
            b.store.insert("useraddress", address);
            line.addProperty("userId", me);
            line.addProperty("goodsId", 7);
            line.addProperty("storeId", 1);
            line.addProperty("goodsName", "金龙鱼花生油5L");
            line.addProperty("goodsPhoto", "goods/7_1.png");
            line.addProperty("goodsCount", 2);
            line.addProperty("price", 89.9);
            line.addProperty("directBuy", 1);
            b.store.insert("goodsCart", line);
        }
        Screens.login(phone, "123456");
        FillOrderActivity fill = Screens.launch(FillOrderActivity.class, new Intent().putExtra("buy_now", true)
                .putExtra("CART", new Gson().fromJson(line, GoodsCart.class)).putExtra("goods_price", "179.8"));

        Screens.click(fill.findViewById(R.id.sc_choose_platform_coupon));
        Intent request = shadowOf(fill).peekNextStartedActivity();
        Activity choose = Screens.follow(fill, 5000);
        assertTrue(shows(choose, "满50减5"));
        MallData.tapRow(choose, "满50减5");
        MallData.tapRow(choose, "满100减15");
        assertFalse(((CheckBox) MallData.rowWith(choose, "满50减5").findViewById(R.id.cb_coupon)).isChecked());
        assertTrue(((CheckBox) MallData.rowWith(choose, "满100减15").findViewById(R.id.cb_coupon)).isChecked());
        Screens.click(choose.findViewById(R.id.btn_submit));
        shadowOf(fill).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        TextView discount = fill.findViewById(R.id.payCoupon);
        assertTrue(Screens.waitFor(() -> "优惠￥15".contentEquals(discount.getText()), 10000));

        Screens.click(fill.findViewById(R.id.tv_pay));
        assertTrue(Screens.waitFor(fill::isFinishing, 10000));
        JsonObject order = MallData.row(b, "orderform", "userId", me);
        assertEquals(15, order.get("deductedPrice").getAsInt());
        CouponActivity mine = Screens.launch(CouponActivity.class, new Intent());
        Screens.click(mine.findViewById(R.id.coupon_have_coupon_redemption));
        assertTrue(shows(mine, "满50减5"));
        assertNull(MallData.rowWith(mine, "满100减15"));
    }
}
