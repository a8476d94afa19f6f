/*
 * Hosts two tabs, "需求" and "服务", each showing a RequiredFragment, in a ViewPager linked to a
 * TabLayout.
 */
package com.brinomex.yw.main.task;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.brinomex.mall.base.BaseFragment;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.adapter.TitleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class TaskFragment02 extends BaseFragment {
    @ViewInject(R.id.tabLayout) private TabLayout mTabLayout;
    @ViewInject(R.id.viewPager) private ViewPager mViewPager;

    private List<Fragment> mFragments    = new ArrayList<>();
    private String[]       mStringTitles = {"需求", "服务"};

    public static TaskFragment02 newInstance() {
        TaskFragment02 fragment = new TaskFragment02();
        return fragment;
    }

    @Override public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_tab_viewpage;
    }

    @Override public void initSuccessView(Bundle savedInstanceState) {
        for (int i = 0; i < mStringTitles.length; i++) {
            // Each tab gets its index as identify, 0 for the first and 1 for the second; the
            // RequiredFragment this is called on only serves to build the new one.
            mFragments.add(new RequiredFragment().newIntance(i));
        }
        mViewPager.setAdapter(new TitleFragmentPagerAdapter(getChildFragmentManager(), mFragments, mStringTitles));
        // Must follow setAdapter, since setupWithViewPager takes its tabs and titles from the
        // pager's adapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
