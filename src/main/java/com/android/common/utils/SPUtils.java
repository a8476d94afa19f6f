package com.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helpers over one app-wide file. Each setter writes at once with apply.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context ctx) {
        return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setString(Context ctx, String key, String value) {
        sp(ctx).edit().putString(key, value).apply();
    }

    /**
     * An unset key reads as "".
     */
    public static String getString(Context ctx, String key) {
        return sp(ctx).getString(key, "");
    }

    public static void setBoolean(Context ctx, String key, boolean value) {
        sp(ctx).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context ctx, String key) {
        return getBoolean(ctx, key, false);
    }

    public static boolean getBoolean(Context ctx, String key, boolean defValue) {
        return sp(ctx).getBoolean(key, defValue);
    }

    public static void setInt(Context ctx, String key, int value) {
        sp(ctx).edit().putInt(key, value).apply();
    }

    public static int getInt(Context ctx, String key, int defValue) {
        return sp(ctx).getInt(key, defValue);
    }

    public static void setLong(Context ctx, String key, long value) {
        sp(ctx).edit().putLong(key, value).apply();
    }

    /**
     * An unset key reads as -1.
     */
    public static long getLong(Context ctx, String key) {
        return getLong(ctx, key, -1);
    }

    public static long getLong(Context ctx, String key, long defValue) {
        return sp(ctx).getLong(key, defValue);
    }

    public static void remove(Context ctx, String key) {
        sp(ctx).edit().remove(key).apply();
    }
}
