package com.brinomex.mall.order;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brinomex.mall.ble.BleStateHelper;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Open the delivery box of an order on its way over BLE (sync the lock's time, then unlock), and close it. */
@RunWith(RobolectricTestRunner.class)
public class OrderBleTest {

    private static TextView ble(OrderActivity screen, String goods) {
        Screens.waitFor(() -> MallData.rowWith(screen, goods) != null, 10000);
        return MallData.rowWith(screen, goods).findViewById(R.id.item_order_ble);
    }

    private static OrderActivity toReceive(Backend b, String phone) {
        Screens.login(phone, "123456");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        return Screens.launch(OrderActivity.class, new Intent().putExtra("orderKey", 30));
    }

    @Test
    public void opensTheBoxOfAnOrderOnTheWayAndClosesIt() throws Exception {
        Backend b = Screens.prepare();
        String phone = MallData.newUser(b);
        long number = MallData.order(b, MallData.userId(b, phone), 30, 3);
        OrderActivity screen = toReceive(b, phone);
        TextView ble = ble(screen, "土猪五花肉");
        assertEquals("开锁", ble.getText().toString());

        Screens.click(ble);
        assertTrue(Screens.waitFor(() -> "关锁".contentEquals(ble(screen, "土猪五花肉").getText()), 10000));
        assertEquals(Long.valueOf(number), BleStateHelper.getInstance().getBleOpenedOrderNumber());
        // the lock answered both commands: the loading stops without "开锁失败"
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        Screens.click(ble(screen, "土猪五花肉"));
        assertTrue(Screens.waitFor(() -> "开锁".contentEquals(ble(screen, "土猪五花肉").getText()), 10000));
        assertEquals("蓝牙连接断开", ShadowToast.getTextOfLatestToast());
        assertNull(BleStateHelper.getInstance().getBleOpenedOrderNumber());
    }

    @Test
    public void refusesWithoutBluetoothBoxOrWhileAnotherBoxIsOpen() throws Exception {
        Backend b = Screens.prepare();
        String phone = MallData.newUser(b);
        long me = MallData.userId(b, phone);
        MallData.order(b, me, 30, 3);
        MallData.order(b, me, 30, 7);
        JsonObject noMac = new JsonObject();
        noMac.addProperty("storeId", 2);
        noMac.addProperty("bMac", "");
        synchronized (b.store) {
            b.store.insert("bluetooth", noMac);
            MallData.row(b, "orderform", "orderNumber", MallData.order(b, me, 30, 5)).add("bluetoothId", noMac.get("id"));
            MallData.row(b, "orderform", "orderNumber", MallData.order(b, me, 30, 8)).remove("bluetoothId");
        }
        OrderActivity screen = toReceive(b, phone);

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Screens.click(ble(screen, "土猪五花肉"));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(screen).getNextStartedActivity().getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        Screens.click(ble(screen, "烟台红富士苹果"));
        assertTrue(Screens.waitFor(() -> "蓝牙信息获取失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        Screens.click(ble(screen, "五常大米5kg"));
        assertTrue(Screens.waitFor(() -> "该订单暂无蓝牙设备".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));

        Screens.click(ble(screen, "土猪五花肉"));
        assertTrue(Screens.waitFor(() -> "关锁".contentEquals(ble(screen, "土猪五花肉").getText()), 10000));
        Screens.click(ble(screen, "金龙鱼花生油5L"));
        assertEquals("请先断开其他蓝牙连接", ShadowToast.getTextOfLatestToast());
        assertEquals("开锁", ble(screen, "金龙鱼花生油5L").getText().toString());
        Screens.click(ble(screen, "土猪五花肉"));
        assertTrue(Screens.waitFor(() -> "开锁".contentEquals(ble(screen, "土猪五花肉").getText()), 10000));
    }
}
