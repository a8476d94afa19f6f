/*
 * Callback for data received from a Bluetooth peripheral, raw bytes plus text, or for the failure.
 */
package com.vise.baseble.extra;

import com.vise.baseble.exception.BleException;

/**
 * @Description: 与外设通信的接口
 */
public interface BleReceiveCallback {

    void onBleReceive(byte[] receiveData, String receiveText);

    void onBleReceiveFail(BleException exception);

}
