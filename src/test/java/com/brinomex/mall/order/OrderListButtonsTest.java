package com.brinomex.mall.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brinomex.mall.evaluate.EvaluateCenterActivity;
import com.brinomex.mall.main.MainUI;
import com.brinomex.mall.pay.PayActivity;
import com.brinomex.mall.refund.ApplyAfterSalesActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.tencent.imsdk.TIMConversationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import tencent.im.sdk.ui.ChatActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order list's buttons by the order's state and tab, and a family group's order of another member. */
@RunWith(RobolectricTestRunner.class)
public class OrderListButtonsTest {

    /** The texts of the row's state, BLE button and two buttons, "-" for those not shown. */
    private static String buttons(Activity screen, String goods) {
        Screens.waitFor(() -> MallData.rowWith(screen, goods) != null, 10000);
        View row = MallData.rowWith(screen, goods);
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.item_order_state, R.id.item_order_ble, R.id.item_order_btn1, R.id.item_order_btn2}) {
            TextView v = row.findViewById(id);
            s.append(s.length() == 0 ? "" : " ").append(v.isShown() ? v.getText() : "-");
        }
        return s.toString();
    }

    private static void tap(Activity screen, String goods, int button) {
        Screens.click(MallData.rowWith(screen, goods).findViewById(button));
    }

    @Test
    public void eachStateOffersItsButtons() throws Exception {
        Backend b = Screens.prepare();
        String phone = MallData.newUser(b);
        long me = MallData.userId(b, phone);
        MallData.order(b, me, 5, 1);
        long unpaid = MallData.order(b, me, 10, 2);
        MallData.order(b, me, 30, 3);
        MallData.order(b, me, 40, 4);
        MallData.order(b, me, 50, 5);
        Screens.login(phone, "123456");
        OrderActivity screen = Screens.launch(OrderActivity.class, new Intent().putExtra("orderKey", 5));

        assertEquals("待称重 - 取消订单 -", buttons(screen, "有机菠菜"));
        Screens.click(screen.findViewById(R.id.order_type_paid));
        assertEquals("待付款 - 取消订单 去付款", buttons(screen, "黄心土豆"));
        tap(screen, "黄心土豆", R.id.item_order_btn2);
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getLongExtra("pay_order_id", 0));
        tap(screen, "黄心土豆", R.id.item_order_btn1);
        Screens.tapInDialog("确定");
        assertTrue(Screens.waitFor(() -> MallData.row(b, "orderform", "orderNumber", unpaid).get("status").getAsInt() == 0, 10000));

        Screens.click(screen.findViewById(R.id.order_type_receive));
        assertEquals("配送中 开锁 - 查看详情", buttons(screen, "土猪五花肉"));

        Screens.click(screen.findViewById(R.id.order_type_evaluate));
        assertEquals("待评价 开锁 申请售后 去评价", buttons(screen, "正大鲜鸡蛋"));
        tap(screen, "正大鲜鸡蛋", R.id.item_order_btn2);
        assertEquals(EvaluateCenterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tap(screen, "正大鲜鸡蛋", R.id.item_order_btn1);
        Intent afterSale = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplyAfterSalesActivity.class.getName(), afterSale.getComponent().getClassName());
        assertEquals(2, afterSale.getIntExtra("AfterSaleType", 0));

        // the all-orders tab reads 40 and 50 alike as done
        Screens.click(screen.findViewById(R.id.order_type_all));
        assertEquals("已完成 开锁 申请售后 查看详情", buttons(screen, "正大鲜鸡蛋"));
        assertEquals("已完成 开锁 申请售后 查看详情", buttons(screen, "烟台红富士苹果"));
    }

    @Test
    public void aGroupOrderOfAnotherMemberCannotBePaidOrCancelledHere() throws Exception {
        Backend b = Screens.prepare();
        String other = MallData.newUser(b);
        String phone = MallData.newUser(b);
        String group = "group" + phone;
        long theirs = MallData.order(b, MallData.userId(b, other), 10, 6);
        long mine = MallData.order(b, MallData.userId(b, phone), 10, 8);
        synchronized (b.store) {
            MallData.row(b, "orderform", "orderNumber", theirs).addProperty("userGroup", group);
            MallData.row(b, "orderform", "orderNumber", mine).addProperty("userGroup", group);
        }
        Screens.login(phone, "123456");
        MainUI main = Screens.launch(MainUI.class, new Intent());
        Screens.click(main.findViewById(R.id.tab_family_group));
        // a group conversation opened from the family tab
        ChatActivity.navToChat(main, group, TIMConversationType.Group, 1);
        Activity chat = Screens.follow(main, 5000);
        Screens.click(chat.findViewById(R.id.group_order));

        assertEquals("待付款 - 取消订单 去付款", buttons(chat, "褚橙"));
        tap(chat, "褚橙", R.id.item_order_btn2);
        assertEquals("您没有操作权限", ShadowToast.getTextOfLatestToast());
        tap(chat, "褚橙", R.id.item_order_btn1);
        assertEquals("您没有操作权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chat).getNextStartedActivity());

        tap(chat, "五常大米5kg", R.id.item_order_btn2);
        assertEquals(mine, shadowOf(chat).getNextStartedActivity().getLongExtra("pay_order_id", 0));
    }
}
