package com.android.common.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Slows the page change of a ViewPager by giving it a Scroller with a fixed, longer duration.
 */
public class ViewPagerUtils {

    private static final int DURATION = 800;

    public void changeVpSpeed(ViewPager vp) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(vp, new FixedSpeedScroller(vp.getContext()));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // The pager keeps its own speed.
        }
    }

    private static class FixedSpeedScroller extends Scroller {

        FixedSpeedScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, DURATION);
        }
    }
}
