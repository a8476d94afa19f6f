package com.brinomex.mall.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A focusable popup (keys and text input go to it, back closes it) with a transparent background.
 * fullWidth makes it span the screen, for panels shown at the bottom. While it shows, the screen
 * behind is dimmed to the alpha given to setBackgroundAlpha.
 */
public class BasePopupWindow extends PopupWindow {

    private Context mContext;
    private float mBackgroundAlpha = 1f;

    public BasePopupWindow(Context context) {
        this(context, false);
    }

    public BasePopupWindow(Context context, boolean fullWidth) {
        super(context);
        mContext = context;
        setWidth(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dimBehind(1f);
            }
        });
    }

    /**
     * 1 leaves the screen as it is, 0.5 darkens it by half.
     */
    public void setBackgroundAlpha(float alpha) {
        mBackgroundAlpha = alpha;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        dimBehind(mBackgroundAlpha);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        dimBehind(mBackgroundAlpha);
    }

    private void dimBehind(float alpha) {
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }
}
