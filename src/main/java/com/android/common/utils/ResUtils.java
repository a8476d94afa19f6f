/*
 * Looks up strings, colors and drawables through UIUtils.getResources(). When the id is not found,
 * each method returns a fallback instead of throwing: an empty string, -1 or null.
 */
package com.android.common.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * 获取资源的工具类
 */

public class ResUtils {
    public static String string(int resId) {
        String text = "";
        try {
            text = UIUtils.getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
        }
        return text;
    }

    public static int color(int resId) {
        // As an ARGB int, -1 is opaque white, so a missing color and real white return the same
        // value.
        int color = -1;
        try {
            color = UIUtils.getResources().getColor(resId);
        } catch (Resources.NotFoundException e) {
        }
        return color;
    }


    public static Drawable drawable(int resId) {
        Drawable drawable = null;
        try {
            drawable = UIUtils.getResources().getDrawable(resId);
        } catch (Resources.NotFoundException e) {
        }
        return drawable;
    }
}
