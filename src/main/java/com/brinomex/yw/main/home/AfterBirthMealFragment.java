/*
 * Fragment that shows the f_after_birth_meal layout and hides the inherited pull-to-refresh once
 * its content view is ready.
 */
package com.brinomex.yw.main.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brinomex.mall.base.BaseFragment;
import com.brinomex.yw.R;

/**
 * 月厨
 */

public class AfterBirthMealFragment extends BaseFragment{
    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_after_birth_meal;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
       // Removes the refresh gesture from this page.
       hideSwipeRefreshLayout();
    }


    public static Fragment newInstance(int type) {
        AfterBirthMealFragment fragment = new AfterBirthMealFragment();
        return fragment;
    }
}
