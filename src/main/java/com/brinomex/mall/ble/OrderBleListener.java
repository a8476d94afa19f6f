/*
 * Callback pair: one for an order opening Bluetooth, given its Orderform, and one for closing it.
 */
package com.brinomex.mall.ble;

import com.brinomex.mall.bean.Orderform;

public interface OrderBleListener {
    void orderOpenBle(Orderform orderform);

    void orderCloseBle();
}
