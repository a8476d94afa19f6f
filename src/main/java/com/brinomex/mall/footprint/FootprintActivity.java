/*
 * Hosts the browsing-history screen: it sets the title and places a single FootprintFragment in
 * flMainContainer, and that fragment does all the loading and display.
 */
package com.brinomex.mall.footprint;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

public class FootprintActivity extends BaseActivity {

    private FootprintFragment mScheduleFragment;

    @Override
    public int onLayoutId() {
        return R.layout.activity_footprint;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_my_footprint);
        gotoScheduleFragment();
    }

    /**
     * Reuses a fragment the FragmentManager already holds in the container, such as one restored
     * after recreation, and adds a new one only when none is found, so the screen never stacks two
     * copies.
     */
    private void gotoScheduleFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);
        if (mScheduleFragment == null) {
            mScheduleFragment = (FootprintFragment) getSupportFragmentManager().findFragmentById(R.id.flMainContainer);
        }
        if (mScheduleFragment == null) {
            mScheduleFragment = FootprintFragment.newInstance();
            ft.add(R.id.flMainContainer, mScheduleFragment);
        }
        ft.show(mScheduleFragment);
        ft.commit();
    }
}
