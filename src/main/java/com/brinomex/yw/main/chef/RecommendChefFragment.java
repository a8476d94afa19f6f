/*
 * Chef recommendation list whose header holds a banner, with the banner category picked by the
 * type argument given to newInstance. The list is filled with ten blank Chef objects. Setup
 * inflates the header and injects its views first, then FiveBannerPresenter is asked for ads. The
 * presenter's onAd result rebuilds the banner, and auto-play starts and stops with onResume and
 * onPause.
 */
package com.brinomex.yw.main.chef;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.mall.ad.ADType;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.AppAdvertManagement;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.mall.utils.YouthBannerUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.bean.BannerType;
import com.brinomex.yw.main.home.presenter.FiveBannerPresenter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class RecommendChefFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, FiveBannerPresenter.IADView, OnBannerListener {

    /**
     * This field and mBanner sit in the header view and are injected only by x.view().inject in
     * initRecyclerView. That is why the list must be set up before initHeadView sets the title or
     * onAd fills the banner.
     */
    @ViewInject(R.id.tv_title_name)
    private TextView tv_title_name;
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.banner_590)
    private Banner mBanner;
    /**
     * 0, 1 and 2 select the common, professional and month chef banners.
     */
    private int mType;
    private List<AppAdvertManagement> mBannerData = new ArrayList<>();


    public static RecommendChefFragment newInstance(int type) {
        final Bundle bundle = new Bundle();
        // This key must match the one read in initSuccessView.
        bundle.putInt("common_profession", type);
        final RecommendChefFragment fragment = new RecommendChefFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // A missing argument defaults to 0, the common chef banner.
        mType = getArguments().getInt("common_profession", 0);

        // The order matters, because initHeadView writes to the header views that initRecyclerView
        // injects.
        initRecyclerView();
        initHeadView();
    }

    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
    }

    /**
     * The type chooses the common, professional or month chef banner; 2 also sets the title.
     * Any other type requests no ads.
     */
    private void initHeadView(){
        switch (mType){
            case 0:
                new FiveBannerPresenter(this).GET(getClass(),String.valueOf(BannerType.BANNER_COMMON_CHEF),false);
                break;
            case 1:
                new FiveBannerPresenter(this).GET(getClass(),String.valueOf(BannerType.BANNER_PROFESS_CHEF),false);
                break;
            case 2://月子推荐
                tv_title_name.setText("月子厨师推荐");
                new FiveBannerPresenter(this).GET(getClass(),String.valueOf(BannerType.BANNER_MONTH_CHEF),false);
                break;
        }
    }

    private void initRecyclerView() {
        // Ten Chef objects with no data set, just enough to fill the rows.
        List<Chef> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Chef chef = new Chef();
            list.add(chef);
        }
        View viewHead = View.inflate(mContext,R.layout.f_chef_head,null);
        x.view().inject(this,viewHead);

        RecommendChefAdapter adapter = new RecommendChefAdapter(list);
        RecyclerUtils.initDefaultSpaceLinearRecycler(mContext, mRecyclerView, adapter);
        adapter.addHeaderView(viewHead);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onAd(List<AppAdvertManagement> ads) {
        mBannerData.clear();
        // The list is cleared before adding so it holds only the latest ads, and the banner
        // positions passed to OnBannerClick index into it.
        mBannerData.addAll(ads);
        initBanner();
    }

    private void initBanner() {
        mBanner.setOnBannerListener(this);
        List<String> adUrls = new ArrayList<>();
        // The URLs are added in the same order as mBannerData, so banner position i opens ad i.
        for (AppAdvertManagement ad : mBannerData) {
            adUrls.add(ad.getPhotoUrl());
        }
        YouthBannerUtils.loadBanner(mBanner, adUrls, true);
    }

    @Override
    public void OnBannerClick(int position) {
        // Drops positions outside the list; for example, with 3 ads a position of 3 is ignored.
        if (!mBannerData.isEmpty() && mBannerData.size() > position) {
            ADType.onAdLink(mContext, mBannerData.get(position));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerPlay(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerPlay(false);
    }

    private void bannerPlay(boolean play) {
        if (play) {
            mBanner.startAutoPlay();
        } else {
            mBanner.stopAutoPlay();
        }
    }
}
