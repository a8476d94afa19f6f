/*
 * Callback for connecting to a Bluetooth peripheral: success with the device, failure with the
 * exception, and disconnection with whether it was actively requested.
 */
package com.vise.baseble.extra;

import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;

/**
 * @Description: 连接外设的接口
 */
public interface ConnectExtra {

    void onConnectSuccess(BluetoothLeDevice bluetoothLeDevice);

    void onConnectFailure(BleException exception);

    void onDisconnect(boolean isActiveDisConnected);

}
