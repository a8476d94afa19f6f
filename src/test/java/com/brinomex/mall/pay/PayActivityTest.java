package com.brinomex.mall.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinomex.family.cuisine.Chefs;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.yw.R;
import com.brinomex.yw.main.my.MyOrderActivity;
import com.brinomex.yw.run.Screens;
import com.brinomex.yw.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static com.brinomex.yw.run.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay a mall order (Alipay and WeChat answer unpaid; WeChat's own answer decides) and tip a chef. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Test
    public void payMallOrderAnswersUnpaidUntilWeChatSaysPaid() throws Exception {
        Backend backend = Screens.prepare();
        String customer = Chefs.freshUser(backend);
        JsonObject order = backend.store.table("orderform").get(0).deepCopy();
        backend.store.insert("orderform", order);
        long number = 2026121790000L + order.get("id").getAsLong();
        order.addProperty("orderNumber", number);
        order.addProperty("status", 10);
        order.addProperty("userId", Chefs.id(backend, customer));
        Screens.login(customer, "123456");

        Activity pay = Screens.launch(PayActivity.class, new Intent().putExtra("pay_sum", "57.8")
                .putExtra("pay_freight", "8.0").putExtra("pay_order_id", number).putExtra("onlyPay", true));
        assertTrue(((TextView) pay.findViewById(R.id.payTotal)).getText().toString().contains("65.8"));
        Screens.click(pay.findViewById(R.id.bt_pay_commit));
        assertEquals("请选择支付方式", toast());
        Screens.click(pay.findViewById(R.id.psv_recharge_alipay));
        Screens.click(pay.findViewById(R.id.bt_pay_commit));
        assertTrue(Screens.waitFor(() -> "支付失败".equals(toast()), 5000));
        assertFalse(pay.isFinishing());
        Screens.click(pay.findViewById(R.id.psv_pay_wxpay));
        Screens.click(pay.findViewById(R.id.bt_pay_commit));
        assertTrue(Screens.waitFor(() -> "您的手机未安装微信！".equals(toast()), 5000));
        assertEquals(10, order.get("status").getAsInt());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Screens.click(pay.findViewById(R.id.bt_pay_commit));
        Screens.idle(1000);
        assertFalse(pay.isFinishing());
        Screens.launch(WXPayEntryActivity.class, new Intent().putExtra("errCode", -2));
        assertEquals("支付已取消", toast());
        Screens.launch(WXPayEntryActivity.class, new Intent().putExtra("errCode", 0));
        assertEquals("支付成功", toast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void chefTipStopsWithoutOrder() throws Exception {
        Backend backend = Screens.prepare();
        String chef = Chefs.freshChef(backend, 0);
        long number = Chefs.order(backend, Chefs.freshUser(backend), chef);
        backend.store.first("chefServiceOrder", r -> r.get("orderNumber").getAsLong() == number).addProperty("status", 20);
        Screens.login(chef, "123456");
        Activity orders = Screens.launch(MyOrderActivity.class, new Intent().putExtra("identify", UserCache.getChefType()));
        View row = Chefs.row((RecyclerView) orders.findViewById(R.id.global_recyclerview), 0);
        Screens.click(row.findViewById(R.id.btn_order));
        android.app.Dialog reward = ShadowDialog.getLatestDialog();
        Screens.click(reward.findViewById(R.id.rb_10));
        assertEquals("10", ((TextView) reward.findViewById(R.id.et_price)).getText().toString());
        ((TextView) reward.findViewById(R.id.et_price)).setText("8.");
        Screens.tapInDialog("确定");
        Activity pay = Screens.follow(orders, 2000);
        assertEquals("8", pay.getIntent().getStringExtra("pay_sum"));
        Screens.click(pay.findViewById(R.id.psv_pay_wxpay));
        Screens.click(pay.findViewById(R.id.bt_pay_commit));
        assertEquals("订单获取失败", toast());
    }
}
