/*
 * Holds three points-history tabs (today, one week and one month), each an
 * IntegralDetailDateFragment for the same user. They sit inside the category-area layout with its
 * banner hidden. The user id comes from the arguments that newInstance sets.
 */
package com.brinomex.yw.main.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brinomex.mall.base.BaseFragment;
import com.brinomex.yw.R;
import com.brinomex.yw.main.banner.AutoRollLayout;
import com.brinomex.yw.main.home.adapter.TitleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class IntegralDetailFragment extends BaseFragment {
    @ViewInject(R.id.tabLayout)
    private TabLayout tabLayout;
    @ViewInject(R.id.viewPager)
    private ViewPager viewPager;
    @ViewInject(R.id.autoRollLayout)
    private AutoRollLayout autoRollLayout;
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] strTitles = new String[]{"今天", "一周", "一个月"};

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_cate_area;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideSwipeRefreshLayout();
        autoRollLayout.setVisibility(View.GONE);
        // The loop index becomes the type passed to each page, so the tab order here matches the
        // windows of 0, 7 and 30 days chosen there.
        for (int i = 0; i < strTitles.length; i++) {
            mFragments.add(IntegralDetailDateFragment.newInstance(i, getArguments().getLong("ChefUserId", -1L)));
        }
        viewPager.setAdapter(new TitleFragmentPagerAdapter(getChildFragmentManager(), mFragments, strTitles));
        // A limit of 3 covers all three pages, so none of them is dropped when the user moves
        // between tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }

    public static IntegralDetailFragment newInstance(Long user_id) {
        IntegralDetailFragment fragment = new IntegralDetailFragment();
        Bundle bundle = new Bundle();
        // user_id must not be null, because putLong takes a primitive and unboxing null throws.
        bundle.putLong("ChefUserId", user_id);
        fragment.setArguments(bundle);
        return fragment;
    }
}
