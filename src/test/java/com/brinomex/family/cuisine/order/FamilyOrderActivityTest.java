package com.brinomex.family.cuisine.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinomex.family.cuisine.Chefs;
import com.brinomex.mall.pay.PayActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The older order list: the customer confirms a service done, tips the chef, finds it under completed. */
@RunWith(RobolectricTestRunner.class)
public class FamilyOrderActivityTest {

    private static RecyclerView shown(Activity orders) {
        Screens.idle(300);
        for (Fragment f : ((FamilyOrderActivity) orders).getSupportFragmentManager().getFragments()) {
            if (f instanceof FamilyOrderFragment && f.isVisible()) {
                return (RecyclerView) f.getView().findViewById(R.id.global_recyclerview);
            }
        }
        throw new AssertionError("no list");
    }

    @Test
    public void customerConfirmsDoneAndTips() throws Exception {
        Backend backend = Screens.prepare();
        String chef = Chefs.freshChef(backend, 0);
        long service = Chefs.release(backend, chef, "农家菜上门", false);
        String customer = Chefs.freshUser(backend);
        long buyer = Chefs.id(backend, customer);
        Chefs.postAs(backend, customer, "chefServiceOrder/order", "{\"buyerId\":" + buyer + ",\"serviceUserId\":"
                + Chefs.id(backend, chef) + ",\"chefServiceId\":" + service + "}");

        Screens.login(chef, "123456");
        Activity served = Screens.launch(FamilyOrderActivity.class, new Intent().putExtra("identify", 0));
        View row = Chefs.row(shown(served), 0);
        assertNotNull(Screens.withText(row, "农家菜上门"));
        assertEquals(View.GONE, row.findViewById(R.id.item_order_btn1).getVisibility());

        Screens.login(customer, "123456");
        Activity orders = Screens.launch(FamilyOrderActivity.class, new Intent().putExtra("identify", 10000));
        row = Chefs.row(shown(orders), 0);
        Screens.click(row.findViewById(R.id.item_order_btn1));
        Screens.tapInDialog("确定");
        assertTrue(Screens.waitFor(() -> backend.store.first("chefServiceOrder",
                r -> r.get("buyerId").getAsLong() == buyer).get("status").getAsInt() == 20, 5000));
        Screens.idle(300);
        assertNotNull(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "打赏"));
        Screens.tapInDialog("确定");
        Activity pay = Screens.follow(orders, 2000);
        assertTrue(pay instanceof PayActivity);
        assertEquals("5", pay.getIntent().getStringExtra("pay_sum"));

        Screens.click(orders.findViewById(R.id.order_type_completed));
        assertNotNull(Screens.withText(Chefs.row(shown(orders), 0), "农家菜上门"));
        assertTrue(((TextView) orders.findViewById(R.id.order_type_completed)).getText().length() > 0);
    }
}
