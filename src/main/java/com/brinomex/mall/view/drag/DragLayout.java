package com.brinomex.mall.view.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages one above the other, each as big as this layout. Pulling up at the end of the first
 * page brings in the second; pulling down at the top of the second goes back. A pull of a quarter
 * of the height or more switches the page, a shorter one springs back.
 */
public class DragLayout extends ViewGroup {

    private final int mTouchSlop;
    private ShowNextPageNotifier mNextPageListener;
    private boolean mOnSecondPage;
    private float mDownY;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNextPageListener(ShowNextPageNotifier listener) {
        mNextPageListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int h = b - t;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).layout(0, i * h, r - l, (i + 1) * h);
        }
        offset(mOnSecondPage ? -h : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mOnSecondPage) {
                    return dy < -mTouchSlop && !canScroll(getChildAt(0), 1);
                }
                return dy > mTouchSlop && !canScroll(getChildAt(1), -1);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int h = getHeight();
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only towards the other page.
                offset(mOnSecondPage ? -h + Math.max(0, dy) : Math.min(0, dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if ((mOnSecondPage ? dy : -dy) >= h / 4f) {
                    mOnSecondPage = !mOnSecondPage;
                    if (mNextPageListener != null) {
                        if (mOnSecondPage) {
                            mNextPageListener.onDragNext();
                        } else {
                            mNextPageListener.onDragPrevious();
                        }
                    }
                }
                float target = mOnSecondPage ? -h : 0;
                for (int i = 0; i < getChildCount() && i < 2; i++) {
                    getChildAt(i).animate().translationY(target).setDuration(250).start();
                }
                return true;
            default:
                return false;
        }
    }

    private void offset(float y) {
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).setTranslationY(y);
        }
    }

    /**
     * Whether v or a view inside it can still scroll in direction (1 down, -1 up).
     */
    private static boolean canScroll(View v, int direction) {
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == VISIBLE && canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface ShowNextPageNotifier {
        void onDragNext();

        void onDragPrevious();
    }
}
