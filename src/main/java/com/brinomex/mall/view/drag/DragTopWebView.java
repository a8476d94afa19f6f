package com.brinomex.mall.view.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * The WebView of DragLayout's second page: at the top of the page a downward pull is left to the
 * DragLayout, which then goes back to the first page.
 */
public class DragTopWebView extends WebView {

    private float mDownY;

    public DragTopWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() > mDownY && !canScrollVertically(-1)) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return handled;
    }
}
