/*
 * Advances a ViewPager every ten seconds by posting itself on this Handler and posting again after
 * each step.
 */
package com.brinomex.mall.utils;

import android.os.Handler;
import android.support.v4.view.ViewPager;

public class ViewPagerLoopTask extends Handler implements Runnable {
    private final long POSTDELAYED_TIME = 10000;
    private ViewPager mViewPager;
    private boolean isRun = false;

    public ViewPagerLoopTask(ViewPager vp){
        mViewPager = vp;
    }

    @Override
    public void run() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        postDelayed(this, POSTDELAYED_TIME);
    }

    public void startLoop(){
        // Removing pending posts first stops repeated startLoop calls from running several loops
        // at once.
        stopLoop();
        isRun = true;
        postDelayed(this, POSTDELAYED_TIME);
    }

    public void stopLoop(){
        isRun = false;
        removeCallbacks(this);
    }

    public boolean isRun() {
        return isRun;
    }
}
