/*
 * Hosts three tabs in a ViewPager linked to a TabLayout: the profession chef list, the chef grade
 * list built with grade 1, and the recommended chef list built with argument 1. initSuccessView
 * fills the fragment list, attaches the pager adapter and then binds the tabs to the pager.
 */
package com.brinomex.yw.main.task;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.brinomex.family.cuisine.ProfessionChefFragment;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.yw.R;
import com.brinomex.yw.main.chef.RecommendChefFragment;
import com.brinomex.yw.main.home.adapter.TitleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 专厨的Fragment
 */
public class MainProfessionChefFragment extends BaseFragment {
    @ViewInject(R.id.tabLayout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.viewPager)
    private ViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles are matched to mFragments by index, so both must keep the same order and length.
     */
    private String[] mStringTitles = {"专厨","厨师等级","热门专厨"};
    public static MainProfessionChefFragment newInstance() {
        MainProfessionChefFragment fragment = new MainProfessionChefFragment();
        return fragment;
    }

    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_tab_viewpage;
    }

    public void initSuccessView(Bundle savedInstanceState) {
        hideSwipeRefreshLayout();
        mFragments.add(new ProfessionChefFragment());
        // Grade 1 shows only configs of type 1.
        mFragments.add(ChefGradeFragment.newInstance(1));
        mFragments.add(RecommendChefFragment.newInstance(1));
        mViewPager.setAdapter(new TitleFragmentPagerAdapter(getChildFragmentManager(), mFragments, mStringTitles));
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
