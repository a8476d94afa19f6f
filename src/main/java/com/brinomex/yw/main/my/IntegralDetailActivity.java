/*
 * Shows a user's points total above two tabs, a points history and a rules page, paged through a
 * ViewPager linked to a TabLayout. The user id and the total arrive as intent extras and are read
 * once, when the view is ready.
 */
package com.brinomex.yw.main.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.RuleDescriptionFragment;
import com.brinomex.yw.main.home.adapter.TitleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class IntegralDetailActivity extends BaseActivity {
    @ViewInject(R.id.tv_integral)
    private TextView tv_integral ;
    @ViewInject(R.id.tabLayout)
    private TabLayout tabLayout;
    @ViewInject(R.id.viewPager)
    private ViewPager viewPager;


    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles are matched by position to mFragments, so the two adds below must follow this
     * order.
     */
    private String[] strTitles = new String[]{"积分明细", "积分规则"};

    @Override
    public int onLayoutId() {
        return R.layout.activity_integral_detail ;

    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // A missing ChefUserId extra gives -1, which the history pages further down treat as an
        // invalid user. A missing total shows as 0.
        Long mChef_user_id = getIntent().getLongExtra("ChefUserId", -1L);
        int integral = getIntent().getIntExtra("chef_integral", 0);
        tv_integral.setText("积分："+integral);
        setBaseTitle("积分明细");
        hideSwipeRefreshLayout() ;
        //积分明细
        mFragments.add(IntegralDetailFragment.newInstance(mChef_user_id));
        //积分规则
        mFragments.add(RuleDescriptionFragment.newInstance(1));

        // The pager and tabs are wired only after both fragments are added, so the adapter starts
        // with both pages.
        viewPager.setAdapter(new TitleFragmentPagerAdapter(getSupportFragmentManager(), mFragments, strTitles));
        tabLayout.setupWithViewPager(viewPager);
    }
}
