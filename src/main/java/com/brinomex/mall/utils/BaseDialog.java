package com.brinomex.mall.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog of the given theme showing contentView across the bottom of the screen. The view is set
 * in the constructor, so a subclass can findViewById right after super().
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, View contentView, int themeResId) {
        super(context, themeResId);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
