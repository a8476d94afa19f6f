package com.brinomex.mall.refund;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brinomex.mall.order.MallData;
import com.brinomex.mall.order.OrderActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.OrderApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After-sale of a received order: apply with a reason, then withdraw, apply again after a refusal, or send the goods back. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    /** Opens the screen that from started, picks the row with the text there and hands its result back. */
    private static void pick(Activity from, String text) {
        Intent request = shadowOf(from).peekNextStartedActivity();
        Activity chooser = Screens.follow(from, 5000);
        assertTrue(Screens.waitFor(() -> MallData.rowWith(chooser, text) != null, 10000));
        MallData.tapRow(chooser, text);
        ShadowActivity done = shadowOf(chooser);
        shadowOf(from).receiveResult(request, done.getResultCode(), done.getResultIntent());
    }

    private static Activity open(RefundActivity list, String goods) {
        assertTrue(Screens.waitFor(() -> MallData.rowWith(list, goods) != null, 10000));
        MallData.tapRow(list, goods);
        Activity detail = Screens.follow(list, 5000);
        Screens.idle(500);
        return detail;
    }

    private static void closeWith(RefundActivity list, Activity detail) {
        assertTrue(Screens.waitFor(detail::isFinishing, 10000));
        shadowOf(list).receiveResult(new Intent(list, ApplyAfterSalesActivity.class), shadowOf(detail).getResultCode(), null);
    }

    @Test
    public void appliesToReturnAReceivedOrder() throws Exception {
        Backend b = Screens.prepare();
        String phone = MallData.newUser(b);
        long number = MallData.order(b, MallData.userId(b, phone), 40, 6);
        Screens.login(phone, "123456");
        OrderActivity orders = Screens.launch(OrderActivity.class, new Intent().putExtra("orderKey", 40));
        assertTrue(Screens.waitFor(() -> MallData.rowWith(orders, "褚橙") != null, 10000));
        Screens.click(MallData.rowWith(orders, "褚橙").findViewById(R.id.item_order_btn1));
        Activity apply = Screens.follow(orders, 5000);
        assertTrue(Screens.waitFor(() -> apply.findViewById(R.id.after_sale_submit).isShown(), 10000));

        Screens.click(apply.findViewById(R.id.after_sale_submit));
        assertEquals("请选择退款/退货原因", ShadowToast.getTextOfLatestToast());
        Screens.click(apply.findViewById(R.id.after_sale_reason));
        pick(apply, "商品质量问题");
        Screens.type(apply, R.id.after_sale_context, "有两个坏了");
        Screens.click(apply.findViewById(R.id.after_sale_submit));
        assertTrue(Screens.waitFor(apply::isFinishing, 10000));
        assertEquals(108, shadowOf(apply).getResultCode());

        JsonObject record = MallData.row(b, "orderformReturn", "orderNumber", number);
        assertEquals("商品质量问题", record.get("returnReason").getAsString());
        assertEquals("有两个坏了", record.get("buyerReturnContext").getAsString());
        assertEquals(310, record.get("returnStatus").getAsInt());
        assertEquals(35, MallData.row(b, "orderform", "orderNumber", number).get("status").getAsInt());
        RefundActivity list = Screens.launch(RefundActivity.class, new Intent());
        assertTrue(Screens.waitFor(() -> MallData.rowWith(list, "褚橙") != null, 10000));
    }

    @Test
    public void withdrawsReappliesAfterARefusalAndSendsBackAnAgreedReturn() throws Exception {
        Backend b = Screens.prepare();
        String phone = MallData.newUser(b);
        long me = MallData.userId(b, phone);
        long withdrawn = MallData.order(b, me, 40, 1);
        long refused = MallData.order(b, me, 50, 2);
        long agreed = MallData.order(b, me, 40, 3);
        Screens.login(phone, "123456");
        for (long number : new long[]{withdrawn, refused, agreed}) {
            Intent intent = new Intent().putExtra("order_data", MallData.orderform(b, number)).putExtra("AfterSaleType", 2);
            Activity apply = Screens.launch(ApplyAfterSalesActivity.class, intent);
            assertTrue(Screens.waitFor(() -> apply.findViewById(R.id.after_sale_submit).isShown(), 10000));
            Screens.click(apply.findViewById(R.id.after_sale_reason));
            pick(apply, "不想要了");
            Screens.click(apply.findViewById(R.id.after_sale_submit));
            assertTrue(Screens.waitFor(apply::isFinishing, 10000));
        }
        synchronized (b.store) {
            OrderApi.answer(b.store, refused, false, "商品已拆封");
            OrderApi.answer(b.store, agreed, true, null);
        }
        RefundActivity list = Screens.launch(RefundActivity.class, new Intent());

        Activity detail = open(list, "有机菠菜");
        assertEquals("退货申请中，等待商家处理", ((TextView) detail.findViewById(R.id.after_sale_state)).getText().toString());
        Screens.click(detail.findViewById(R.id.after_sale_cancel));
        closeWith(list, detail);
        assertNull(MallData.row(b, "orderformReturn", "orderNumber", withdrawn));
        assertEquals(40, MallData.row(b, "orderform", "orderNumber", withdrawn).get("status").getAsInt());
        assertTrue(Screens.waitFor(() -> MallData.rowWith(list, "有机菠菜") == null, 10000));

        detail = open(list, "黄心土豆");
        assertEquals("商家拒绝原因：商品已拆封", ((TextView) detail.findViewById(R.id.after_sale_refuse)).getText().toString());
        assertEquals("重新申请", ((TextView) detail.findViewById(R.id.after_sale_submit)).getText().toString());
        Screens.type(detail, R.id.after_sale_context, "包装破损，并未使用");
        Screens.click(detail.findViewById(R.id.after_sale_submit));
        closeWith(list, detail);
        JsonObject again = MallData.row(b, "orderformReturn", "orderNumber", refused);
        assertEquals(310, again.get("returnStatus").getAsInt());
        assertEquals("包装破损，并未使用", again.get("buyerReturnContext").getAsString());

        detail = open(list, "土猪五花肉");
        assertTrue(detail.findViewById(R.id.after_sale_ship_layout).isShown());
        Screens.click(detail.findViewById(R.id.after_sale_submit));
        assertEquals("请选择物流公司并填写运单号", ShadowToast.getTextOfLatestToast());
        Screens.click(detail.findViewById(R.id.after_sale_ship_company));
        pick(detail, "顺丰速运");
        Screens.type(detail, R.id.after_sale_ship_code, "SF1234567890");
        Screens.click(detail.findViewById(R.id.after_sale_submit));
        closeWith(list, detail);
        JsonObject sent = MallData.row(b, "orderformReturn", "orderNumber", agreed);
        assertEquals(30, sent.get("returnStatus").getAsInt());
        assertEquals("顺丰速运", sent.get("shipCompany").getAsString());
        assertEquals("SF1234567890", sent.get("shipCode").getAsString());

        // the seeded refund of a paid order: withdrawn, its order is back among those to ship
        Screens.login("13800000002", "123456");
        RefundActivity seeded = Screens.launch(RefundActivity.class, new Intent());
        Screens.click(seeded.findViewById(R.id.refund1));
        detail = open(seeded, "褚橙");
        Screens.click(detail.findViewById(R.id.after_sale_cancel));
        closeWith(seeded, detail);
        OrderActivity toShip = Screens.launch(OrderActivity.class, new Intent().putExtra("orderKey", 20));
        assertTrue(Screens.waitFor(() -> MallData.rowWith(toShip, "褚橙") != null, 10000));
    }
}
