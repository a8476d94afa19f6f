/*
 * Bluetooth scan-failure exception: a BleException with the TIMEOUT code and a fixed message.
 */
package com.vise.baseble.exception;

import com.vise.baseble.common.BleExceptionCode;

/**
 * @description 蓝牙扫描异常类
 */
public class ScanFailureException extends BleException {
    public ScanFailureException() {
        super(BleExceptionCode.TIMEOUT, "蓝牙扫描失败");
    }
}
