/*
 * Turns raw touch events into vertical fling callbacks and holds screen-derived heights plus
 * references to three neighbouring pages. The constructor first computes the heights from the
 * activity's display, then creates a GestureDetectorCompat with this object as its listener. The
 * owner must pass every MotionEvent to setDetectorOnTouch; onFling then calls the
 * ChanelViewGesture callback for an upward or downward swipe. The height fields are static, so
 * each new instance overwrites the values all instances share.
 */
package com.brinomex.mall.chanel;

import android.app.Activity;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ChanelHelperView implements GestureDetector.OnGestureListener {

    /**
     * 默认的Item页面间的切换动画时间
     */
    public static final int DEFAULT_ANIMATION_DURATION = 600;
    /**
     * 默认的Item页面间的切换动画时间
     */
    public static int ANIMATION_DURATION = DEFAULT_ANIMATION_DURATION;
    /**
     * 全局判断是否为点击事件,点击打开单品页
     */
    public static boolean CLICK_OPEN = false;
    /**
     * 判断是被点击Item的角标
     */
    public static int CLICK_VIEW_INDEX = -1;
    /**
     * 打开的子View的高度
     */
    public static int OPEN_CHILD_HEIGHT;
    /**
     * 关闭的子View的高度
     */
    public static int CLOSE_CHILD_HEIGHT;

    /**
     * These three are only stored and returned through the accessors below; nothing in this class
     * moves or animates them.
     */
    private View precedingView;
    private View currentView;
    private View followingView;

    public static boolean toFantasticScroll = true;

    /**
     * May be null; onFling checks it before each callback.
     */
    private ChanelViewGesture mChanelViewGesture;
    private GestureDetectorCompat detector;

    public ChanelHelperView(Activity mContext, ChanelViewGesture gesture) {
        mChanelViewGesture = gesture;
        // Heights are set before the detector exists, so they are ready by the first touch.
        initChanelViewParameter(mContext);
        detector = new GestureDetectorCompat(mContext, this);
    }

    /**
     * 初始化频道高度参数
     */
    public void initChanelViewParameter(Activity mActivity) {
        // Height of the default display in pixels.
        int mHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        // Integer math truncates, e.g. a 1920 px display gives 1920*60/100 = 1152.
        OPEN_CHILD_HEIGHT = mHeight * 60 / 100;
        // Same 1920 px display gives 1920/6 = 320.
        CLOSE_CHILD_HEIGHT = mHeight / 6;
    }

    /**
     * 拦截手势
     */
    public void setDetectorOnTouch(MotionEvent ev) {
        // The detector's boolean result is dropped; callers cannot tell whether the event was
        // consumed.
        detector.onTouchEvent(ev);
    }

    /**
     * 获取前一个页面
     */
    public View getPrecedingView() {
        return precedingView;
    }

    /**
     * 设置前一个页面
     */
    public void setPrecedingView(View precedingView) {
        this.precedingView = precedingView;
    }

    /**
     * 获取当前页面
     */
    public View getCurrentView() {
        return currentView;
    }

    /**
     * 设置当前页面
     */
    public void setCurrentView(View currentView) {
        this.currentView = currentView;
    }

    /**
     * 获取后一个页面
     */
    public View getFollowingView() {
        return followingView;
    }

    /**
     * 设置后一个页面
     */
    public void setFollowingView(View followingView) {
        this.followingView = followingView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Reporting the down as handled lets the detector follow the gesture through to a fling.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * e1 is the down event and e2 the lift. Example: down at y=800, lift at y=700, velocityY=-1500
     * gives 800-700=100 > 50 and 1500 > 200, so onGestureDownToUp fires. Horizontal motion and
     * velocity are not checked, and true is returned even when neither branch matches.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // 确认手势为向上
        if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE
                && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
            if (mChanelViewGesture != null) {
                mChanelViewGesture.onGestureDownToUp();
            }
        } else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE
                && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {//向下手势
            if (mChanelViewGesture != null) {
                mChanelViewGesture.onGestureUpToDown();
            }
        }
        return true;
    }

    /**
     * Pixels of vertical travel between the down and lift events.
     */
    private static final int SWIPE_MIN_DISTANCE = 50;
    /**
     * Pixels per second, the unit of the fling velocity.
     */
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;

    /**
     * 手势滑动回调接口
     */
    public interface ChanelViewGesture {
        /**
         * Called for a fling whose lift point is higher on screen than its start.
         */
        void onGestureDownToUp();

        /**
         * Called for a fling whose lift point is lower on screen than its start.
         */
        void onGestureUpToDown();
    }

}
