/*
 * Returns the part of a URL after its last slash, or the whole string when it has no slash.
 */
package com.android.common.utils;

/**
 * apk包名处理工具
 */

public class ApkName {
    public static String getName(String plunkUrl) {
        return plunkUrl.substring(plunkUrl.lastIndexOf("/") + 1, plunkUrl.length());
    }
}
