/*
 * Hosts two tabs in a ViewPager, a ChefBirthMealFragment and a RecommendChefFragment built with
 * the value 2, and titles them from mStringTitles by position.
 */
package com.brinomex.yw.main.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.brinomex.family.cuisine.ChefBirthMealFragment;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.main.chef.RecommendChefFragment;
import com.brinomex.yw.main.home.adapter.TitleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 月子餐
 */

public class ChefBirthMealActivity extends BaseActivity {

    @ViewInject(R.id.tabLayout)
    private TabLayout mTabLayout;

    @ViewInject(R.id.viewPager)
    private ViewPager mViewPager;

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Order must match mFragments: index 0 titles the first fragment and index 1 the second.
     */
    private String[] mStringTitles={"月厨","热门月厨"};
    @Override
    public int onLayoutId() {
        return  R.layout.f_tab_viewpage;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("月厨");
        // Removes the inherited pull-to-refresh from this screen.
        hideSwipeRefreshLayout();
        mFragments.add(new ChefBirthMealFragment());

        mFragments.add(RecommendChefFragment.newInstance(2));


        mViewPager.setAdapter(new TitleFragmentPagerAdapter(getSupportFragmentManager(), mFragments,
                mStringTitles));
        // A limit of 2 keeps the other page alive as well, so switching tabs does not rebuild it.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
    }

}
