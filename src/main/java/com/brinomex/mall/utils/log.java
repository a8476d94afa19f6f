package com.brinomex.mall.utils;

import android.util.Log;

/**
 * Short debug logging at error level.
 */
public class log {

    private static final String TAG = "log";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
