/*
 * Gets the device ID from the telephony system service of the given context and returns it as a
 * string.
 */
package com.android.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 手机标识工具
 */
public class DeviceInfo {
    /**
     * 获取IMEI
     * @param context
     * @return
     */
    public static String getIMEI(Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
}
