/*
 * Shows a food zone screen with an auto-rolling banner above tabbed pages, one CateAreaFragment
 * per sort. The zone id comes from the intent and goes to CateAreaSecondListPresenter, which
 * reports back through the ICateAreaSecondView success and failure callbacks. The same request
 * runs on start and on pull-to-refresh, and each success rebuilds the pages. The banner's
 * auto-roll is switched on in onResume and off in onPause.
 */
package com.brinomex.yw.main.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.main.banner.AutoRollLayout;
import com.brinomex.yw.main.banner.CateAreaSecondBean;
import com.brinomex.yw.main.banner.CateAreaSecondListPresenter;
import com.brinomex.yw.main.home.adapter.TitleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 美食专区
 */

public class CateAreaActivity extends BaseActivity implements CateAreaSecondListPresenter.ICateAreaSecondView {

    @ViewInject(R.id.tabLayout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.viewPager)
    private ViewPager mViewPager;

    @ViewInject(R.id.autoRollLayout)
    private AutoRollLayout autoRollLayout;
    /**
     * Pages for the ViewPager; cleared before each rebuild so a refresh does not stack duplicate
     * pages.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private long mFood_zone_id;

    @Override
    public int onLayoutId() {
        return R.layout.activity_cate_area;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (autoRollLayout != null) autoRollLayout.setAutoRoll(this, true);
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("美食专区");

        // A missing extra gives -1, which is still sent to the presenter as the string "-1".
        mFood_zone_id = getIntent().getLongExtra("food_Zone_Id", -1);
        new CateAreaSecondListPresenter(this).GET(this.getClass(), String.valueOf(mFood_zone_id),
                true);
    }

    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        new CateAreaSecondListPresenter(this).GET(this.getClass(), String.valueOf(mFood_zone_id),
                true);
    }

    @Override
    public void getCateAreaSecondListSuccess(CateAreaSecondBean areaSecondBean) {
        hideLoading();

        // A null result only hides loading and leaves the current banner and pages as they were.
        if (areaSecondBean == null) return;

        // When a slideshow is present the banner is filled. Tab pages are built whenever sorts
        // are present.
        if (areaSecondBean.getSlideshow() != null && !areaSecondBean.getSlideshow().isEmpty()) {
            autoRollLayout.setItems(areaSecondBean.getSlideshow());
            autoRollLayout.setAutoRoll(this, true);
        }
        if (areaSecondBean.getSorts() != null && !areaSecondBean.getSorts().isEmpty()) {
            // Titles line up with sorts by index, so titles.length equals the sort count and
            // fragment i shows sort i.
            String[] titles = getTitles(areaSecondBean);
            mFragments.clear();
            for (int i = 0; i < titles.length; i++) {
                mFragments.add(CateAreaFragment.newInstance(areaSecondBean.getSorts().get(i)));
            }
            mViewPager.setAdapter(new TitleFragmentPagerAdapter(getSupportFragmentManager(),
                    mFragments, titles));
            // Builds the tabs from the pager adapter's page titles.
            mTabLayout.setupWithViewPager(mViewPager);


        } else if (areaSecondBean.getSlideshow() == null || areaSecondBean.getSlideshow().isEmpty()) {
            showRootEmptyView();
        }

    }

    /**
     * Returns null when there are no sorts; the only caller checks for sorts before calling.
     */
    private String[] getTitles(CateAreaSecondBean areaSecondBean) {
        String[] strings = null;
        if (areaSecondBean.getSorts() != null && !areaSecondBean.getSorts().isEmpty()) {
            strings = new String[areaSecondBean.getSorts().size()];
            for (int i = 0; i < areaSecondBean.getSorts().size(); i++) {
                strings[i] = areaSecondBean.getSorts().get(i).getName();
            }

        }
        return strings;
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (autoRollLayout != null) autoRollLayout.setAutoRoll(this, false);
    }

    @Override
    public void getCateAreaSecondListFailure(String message) {
        hideLoading();

        // Shows the message, then swaps the content for the error view.
        ShowInfo(message);
        showRootErrorView();
    }
}
