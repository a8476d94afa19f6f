/* Stand-in for the ViseBle library (app's fork, not served): kinds of BLE failure. */
package com.vise.baseble.common;

public enum BleExceptionCode { TIMEOUT }
