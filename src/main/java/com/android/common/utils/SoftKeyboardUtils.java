package com.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyboardUtils {

    /**
     * 显示键盘
     *
     * @param ctx 上下文
     */
    public static void showKeyboard(Context ctx) {
        InputMethodManager imm = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = ctx instanceof Activity ? ((Activity) ctx).getCurrentFocus() : null;
        if (focus == null || !imm.showSoftInput(focus, 0)) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    
    /**
     * 显示键盘，并且获得焦点
     *
     * @param ctx 上下文
     * @param et  输入框
     */
    public static void showKeyboardFocus(Context ctx, EditText et) {
        // The view must be focusable in touch mode, or requestFocus has no effect on a touch
        // device.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        // 请求获得焦点
        et.requestFocus();
        // The keyboard is shown for et itself. Only when et is not served yet (e.g. a popup that
        // has no window focus yet) does showKeyboard take over, which toggles only when no focused
        // view can be found.
        if (!((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et, 0)) {
            showKeyboard(ctx);
        }
    }

    /**
     * 隐藏键盘
     *
     * @param ctx 上下文
     * @param et  输入框
     */
    public static void hideKeyboard(Context ctx, EditText et) {
        InputMethodManager imm = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token. If et is not attached, the token is null and nothing is
        // hidden.
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

}
