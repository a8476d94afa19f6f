/*
 * Bluetooth scan-timeout exception: a BleException with the TIMEOUT code and a fixed message.
 */
package com.vise.baseble.exception;

import com.vise.baseble.common.BleExceptionCode;

/**
 * @description 蓝牙扫描超时异常类
 */
public class ScanTimeoutException extends BleException {
    public ScanTimeoutException() {
        super(BleExceptionCode.TIMEOUT, "蓝牙扫描超时");
    }
}
