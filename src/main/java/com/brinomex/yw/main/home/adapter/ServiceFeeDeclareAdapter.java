package com.brinomex.yw.main.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The pages of the service-fee declaration, one per fee kind.
 */
public class ServiceFeeDeclareAdapter extends TitleFragmentPagerAdapter {

    public ServiceFeeDeclareAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
