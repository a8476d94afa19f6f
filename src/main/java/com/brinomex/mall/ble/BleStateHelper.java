/*
 * Remembers, through SPUtils under the key OPENED_BLE, the number of a single order for which
 * Bluetooth was opened, behind a lazily created singleton. setOpenedOrderNumber stores it,
 * removeOpenedOrderNumber clears it, and canOpenBle permits opening for any order other than the
 * stored one.
 */
package com.brinomex.mall.ble;

import com.android.common.utils.SPUtils;
import com.android.common.utils.UIUtils;
import com.vise.baseble.BleHelper;

/**
 * 记录蓝牙开关订单
 */

public class BleStateHelper {
    private static final String OPENED_BLE = "opened_ble";
    private static BleStateHelper instance;

    private BleStateHelper() {

    }

    public static BleStateHelper getInstance() {
        if (instance == null) {
            // Locks on BleHelper.class; the inner null check stops two callers racing past the
            // outer check from each creating an instance.
            synchronized (BleHelper.class) {
                if (instance == null) {
                    instance = new BleStateHelper();
                }
            }
        }
        return instance;
    }

    public Long getBleOpenedOrderNumber() {
        Long number = SPUtils.getLong(UIUtils.getContext(), OPENED_BLE);
        // A stored value of -1 is treated as nothing stored and turned into null.
        return number == -1 ? null : number;
    }

    public void removeOpenedOrderNumber() {
        SPUtils.remove(UIUtils.getContext(), OPENED_BLE);
    }

    public void setOpenedOrderNumber(long orderNumber) {
        SPUtils.setLong(UIUtils.getContext(), OPENED_BLE, orderNumber);
    }

    public boolean canOpenBle(long orderNumber){
        Long bleOpenedOrderNumber = getBleOpenedOrderNumber();
        // Example: with 42 stored, canOpenBle(42) is false and canOpenBle(7) is true; with nothing
        // stored, every order is allowed.
        return bleOpenedOrderNumber == null || orderNumber != bleOpenedOrderNumber;
    }
}
