package com.android.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version name and code of the installed app, read from the PackageManager.
 */
public class VersionUtils {

    private static PackageInfo info(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context ctx) {
        return info(ctx).versionName;
    }

    public static int getVersionCode(Context ctx) {
        return info(ctx).versionCode;
    }
}
