package com.brinomex.yw.main.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinomex.family.cuisine.Chefs;
import com.brinomex.family.cuisine.chef.CommentDetailActivity;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static com.brinomex.yw.run.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Both parties move a service order through its states with the buttons of My orders. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    /** Logs in and opens My orders as My does (identify = the cached chef type); the first row of 全部. */
    static View firstOrder(String phone) {
        Screens.login(phone, "123456");
        Activity orders = Screens.launch(MyOrderActivity.class, new Intent().putExtra("identify", UserCache.getChefType()));
        return Chefs.row((RecyclerView) orders.findViewById(R.id.global_recyclerview), 0);
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.btn_order)).getText().toString();
    }

    /** Taps the row's button (or the receive button), confirms the dialog and waits for the new status. */
    private static View act(Backend backend, View row, int button, String question, long number, int status) {
        Screens.click(row.findViewById(button));
        assertNotNull(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), question));
        Screens.tapInDialog("确定");
        assertTrue(Screens.waitFor(() -> backend.store.first("chefServiceOrder",
                r -> r.get("orderNumber").getAsLong() == number).get("status").getAsInt() == status, 5000));
        Screens.idle(300);
        RecyclerView list = (RecyclerView) row.getParent();
        return Chefs.row(list, 0);
    }

    @Test
    public void orderMovesThroughStatesSetByBothParties() throws Exception {
        Backend backend = Screens.prepare();
        String chef = Chefs.freshChef(backend, 0);
        String customer = Chefs.freshUser(backend);
        long number = Chefs.order(backend, customer, chef);

        View row = firstOrder(chef);
        assertEquals("取消接单", label(row));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_order_receive).getVisibility());
        row = act(backend, row, R.id.btn_order_receive, "确认接单？", number, 15);
        assertEquals("确认完成", label(row));
        assertEquals(View.GONE, row.findViewById(R.id.btn_order_receive).getVisibility());

        row = firstOrder(customer);
        assertEquals(View.GONE, row.findViewById(R.id.btn_order_receive).getVisibility());
        Screens.click(row.findViewById(R.id.btn_order));
        assertEquals("正在等待厨师确认完成！", toast());

        row = act(backend, firstOrder(chef), R.id.btn_order, "确认订单已完成？", number, 16);
        assertEquals("确认支付", label(row));
        row = firstOrder(customer);
        assertEquals("完成支付", label(row));
        row = act(backend, row, R.id.btn_order, "确认订单已支付？", number, 17);
        row = act(backend, firstOrder(chef), R.id.btn_order, "确认订单已支付？", number, 20);
        assertEquals("评价", label(row));
        Screens.click(row.findViewById(R.id.btn_order));
        assertEquals("你暂无评论权限！", toast());
        assertNotNull(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "打赏"));

        row = firstOrder(customer);
        Screens.click(row.findViewById(R.id.btn_order));
        Activity comment = Screens.follow((Activity) row.getContext(), 2000);
        assertTrue(comment instanceof CommentDetailActivity);
        assertEquals(number, comment.getIntent().getLongExtra("order_number", 0));
    }

    @Test
    public void customerCancelsNewOrderAndOpensDetail() throws Exception {
        Backend backend = Screens.prepare();
        String chef = Chefs.freshChef(backend, 1);
        String customer = Chefs.freshUser(backend);
        long number = Chefs.order(backend, customer, chef);
        View row = firstOrder(customer);
        assertEquals("取消订单", label(row));
        Screens.click(row);
        Activity detail = Screens.follow((Activity) row.getContext(), 2000);
        assertTrue(((TextView) detail.findViewById(R.id.tv_order_number)).getText().toString().contains(String.valueOf(number)));
        row = act(backend, row, R.id.btn_order, "确认取消订单？", number, 0);
        assertEquals("已拒绝", label(row));
        Screens.click(row.findViewById(R.id.btn_order));
        assertEquals("确认取消订单？", ((TextView) Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认取消订单？")).getText().toString());
        assertEquals("已取消", label(firstOrder(chef)));
    }
}
