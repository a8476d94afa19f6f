/*
 * Reads display metrics once, in the constructor called by the first getInstance, and keeps them.
 * Every later getInstance returns that same instance, whatever context is passed. Width and height
 * live in static fields, so getScreenWidth and getScreenHeight return 0 until getInstance has run
 * once. The instance methods measure an activity's visible window area and look up the system
 * status bar height through the stored context.
 */
package com.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {
    /**
     * 屏幕密度
     */
    private int mDensity;
    /**
     * 屏幕的宽度
     */
    private static int screenWidth;
    /**
     * 屏幕的高度
     */
    private static int screenHeight;
    /**
     * 单例对象
     */
    private static ScreenUtil instance;
    /**
     * This is the context from the first getInstance call. The singleton holds it for as long as
     * the instance lives, even if that context is an Activity.
     */
    private Context context;

    // 私有化构造函数
    private ScreenUtil(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        mDensity = dm.densityDpi;
        // The pixel size is taken from the default display at construction and never refreshed, so
        // a later rotation leaves the old values.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        this.context = context;
    }

    /**
     * 单例模式，获取该类实例
     *
     * @param context
     * @return
     */
    public static ScreenUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenUtil(context);
        }
        return instance;
    }

    /**
     * 获取整屏宽度
     *
     * @return
     */
    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * 获取整屏高度
     *
     * @return
     */
    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * 获取屏幕密度
     */
    public int getDpi() {
        return mDensity;
    }


    /**
     * app可用的宽度
     *
     * @param activity
     * @return
     */
    public int getAppWidth(Activity activity) {
        Rect r = new Rect();
        // The visible display frame leaves out areas covered by system decorations, such as the
        // status bar. It can therefore be smaller than the full screen size.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        return r.width();
    }

    /**
     * app可用的高度
     *
     * @param activity
     * @return
     */
    public int getAppHeight(Activity activity) {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        return r.height();
    }

    /**
     * 获得状态栏的高度
     *
     * @return
     */
    public int getStatusBarHeight() {
        // The value stays -1 when the system dimen "status_bar_height" is not found, because
        // getIdentifier then returns 0.
        int statusHeight = -1;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0 && context != null) {
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }

}
