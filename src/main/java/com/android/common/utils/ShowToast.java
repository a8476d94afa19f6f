/*
 * Shows toasts through one shared static Toast and cancels the previous toast first, so a new
 * message replaces the old one instead of queueing behind it. Calls from a thread not named "main"
 * are posted with runOnUiThread, which needs the context to be an Activity. show uses the long
 * duration and does nothing for a null context. showError uses the short duration and does not
 * check the context.
 */
package com.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast提示工具
 */
public class ShowToast {
    private static Toast toast;

    /**
     * 吐司一般提示信息
     */
    public static void show(final Context mContext, final String message) {
        if (toast != null) {
            cancle();
        }

        if (mContext != null) {
            // The UI thread is recognised by thread name only, so any thread named "main" takes
            // this direct path.
            if (Thread.currentThread().getName().equals("main")) {          //必须在主线程里
                toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
                toast.show();
            } else {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
                        toast.show();
                    }
                });
            }
        }
    }


    /**
     * 吐司错误提示信息
     */
    public static void showError(final Context mContext, final String message) {
        if (toast != null) {
            cancle();
        }
        // The toast is built on the UI thread. A null or empty message is replaced by a
        // fixed fallback text.
        if (Thread.currentThread().getName().equals("main")) {          //必须在主线程里
            toast = Toast.makeText(mContext, TextUtils.isEmpty(message) ? "无返回错误信息" : message, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast t = Toast.makeText(mContext, TextUtils.isEmpty(message) ? "无返回错误信息" : message, Toast.LENGTH_SHORT);
                    toast = t;
                    t.show();
                }
            });
        }
    }

    /**
     * 取消吐司显示
     */
    public static void cancle() {
        // Clearing the reference after cancel lets the next call create a new toast, and makes a
        // repeated cancle do nothing.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

}
