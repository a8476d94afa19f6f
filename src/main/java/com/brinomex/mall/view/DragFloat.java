package com.brinomex.mall.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch handling of the floating views: a drag moves the view within its parent, a touch that
 * does not move past the touch slop stays a click.
 */
class DragFloat {

    private float mDownX, mDownY, mStartX, mStartY;
    private boolean mDragging;

    /**
     * Returns true when the event was a drag and must not reach the view's own click handling.
     */
    boolean onTouch(View v, MotionEvent event) {
        View parent = (View) v.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartX = v.getX();
                mStartY = v.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX, dy = event.getRawY() - mDownY;
                if (!mDragging && Math.hypot(dx, dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                    v.setPressed(false);
                }
                if (mDragging) {
                    v.setX(Math.max(0, Math.min(mStartX + dx, parent.getWidth() - v.getWidth())));
                    v.setY(Math.max(0, Math.min(mStartY + dy, parent.getHeight() - v.getHeight())));
                }
                break;
            default:
                break;
        }
        return mDragging;
    }
}
