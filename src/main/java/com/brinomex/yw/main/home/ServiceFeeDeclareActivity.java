/*
 * Shows two tabs of service-fee explanations, one for chef fees and one for package fees, in a
 * ViewPager. The fragment list and the title array are handed together to
 * ServiceFeeDeclareAdapter, so their orders must match.
 */
package com.brinomex.yw.main.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.adapter.ServiceFeeDeclareAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ServiceFeeDeclareActivity extends BaseActivity {
    @ViewInject(R.id.tabLayout)
    private TabLayout mTableLayout;
    @ViewInject(R.id.viewPager)
    private ViewPager mViewPager;

    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mStringTitle = {"厨师服务费", "套餐服务费"};

    @Override
    public int onLayoutId() {
        return R.layout.activity_service_declare;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("服务费说明");
        // The chef fragment is added first to line up with the title at index 0, and the package
        // fragment second to match index 1.
        mFragments.add(ChefServiceFeeFragment.newInstance());
        mFragments.add(ComboServiceFeeFragment.newInstance());
        mViewPager.setAdapter(new ServiceFeeDeclareAdapter(getSupportFragmentManager(), mFragments, mStringTitle));
        // Called after the adapter is set, so the TabLayout is attached to a pager that already
        // has both pages.
        mTableLayout.setupWithViewPager(mViewPager);
    }
}
