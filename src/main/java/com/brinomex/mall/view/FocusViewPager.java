/*
 * A ViewPager that, on every touch event, tells its parent whether it may intercept the gesture
 * before normal dispatch runs. A mostly horizontal move is kept by the pager, except a rightward
 * swipe on page 0 or a leftward swipe on the last page; a mostly vertical move lets the parent
 * intercept.
 */
package com.brinomex.mall.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FocusViewPager extends ViewPager{

	public FocusViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public FocusViewPager(Context context) {
		super(context);
	}

	private float downX;
	private float downY;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 当前页面
		int currentItem = getCurrentItem();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = ev.getX();
			float moveY = ev.getY();
			// Example: down at (100,50) and move at (140,60) gives 10 < 40, so the move counts as
			// horizontal.
			if(Math.abs(moveY - downY) < Math.abs(moveX - downX)) {
				//X轴滑动响应
				//滑到第一张图时允许父控件拦截事件
				if(currentItem == 0 && moveX > downX) {
					getParent().requestDisallowInterceptTouchEvent(false);
					break;
				}
				//滑到最后一张图时允许父控件拦截事件
				if(currentItem == (getAdapter().getCount() - 1) && moveX < downX) {
					getParent().requestDisallowInterceptTouchEvent(false);
					break;
				}
				//父控件不拦截事件
				getParent().requestDisallowInterceptTouchEvent(true);
			}else {
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;

		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
