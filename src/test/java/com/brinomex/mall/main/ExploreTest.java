package com.brinomex.mall.main;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinomex.mall.order.MallData;
import com.brinomex.mall.order.OrderActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() throws Exception {
        Backend b = Screens.prepare();
        String phone = MallData.newUser(b);
        long me = MallData.userId(b, phone);
        long n = MallData.order(b, me, 30, 3);
        Screens.login(phone, "123456");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        OrderActivity a = Screens.launch(OrderActivity.class, new Intent().putExtra("orderKey", 30));
        Screens.idle(2000);
        System.out.println(Screens.dump(a));
        Screens.click(a.findViewById(R.id.item_order_ble));
        Screens.idle(3000);
        System.out.println(Screens.dump(a));
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        System.out.println("opened " + com.brinomex.mall.ble.BleStateHelper.getInstance().getBleOpenedOrderNumber() + " " + n);
    }
}
