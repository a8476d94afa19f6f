/*
 * Lists nearby housekeeping companies or education organizations under a banner header; which of
 * the two is shown depends on an intent extra. getData builds a request from the inherited page
 * counter and the cached coordinates, then sends it to the presenter for the chosen kind. It also
 * asks FiveBannerPresenter for that kind's banner ads. Both list presenters answer through the
 * IEducationOrganizeListView callbacks: page 1 replaces the list and later pages append to it. Ads
 * arrive in onAd and are kept in mBannerData so that banner click positions map back to ads.
 * Banner autoplay follows onResume and onPause.
 */
package com.brinomex.yw.main.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.support.map.DecimalPointUtils;
import com.brinomex.mall.ad.ADType;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.AppAdvertManagement;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.mall.utils.YouthBannerUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.chef.NearByRecommendAdapter;
import com.brinomex.yw.main.home.bean.BannerType;
import com.brinomex.yw.main.home.bean.EducateOrganizeBean;
import com.brinomex.yw.main.home.bean.EducateOrganizeRequest;
import com.brinomex.yw.main.home.presenter.EducationOrganizePresenter;
import com.brinomex.yw.main.home.presenter.FiveBannerPresenter;
import com.brinomex.yw.main.home.presenter.HouseKeepingPresenter;
import com.brinomex.yw.main.home.presenter.IEducationOrganizeListView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NearByRecommendActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, IEducationOrganizeListView, BaseQuickAdapter.RequestLoadMoreListener, FiveBannerPresenter.IADView, OnBannerListener {

    @ViewInject(R.id.tv_title_name)
    private TextView tv_title_name;

    /**
     * Only 0 picks companies; any other value falls into the organization branch of getData.
     */
    private int mType; //0 附近公司（家政），1 附近机构（教育）

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("附近推荐");

        // Must run before getData, because the list callbacks write into mAdapter and the banner
        // calls need the header views bound.
        initRecyclerView();
        // When the extra is absent the default 0 applies, so the screen shows companies.
        mType = getIntent().getIntExtra("company_organization_register", 0);
        tv_title_name.setText(mType == 0 ? "附近公司" : "附近机构");

        getData();
    }

    private void getData() {
        EducateOrganizeRequest vo = new EducateOrganizeRequest();
        vo.setPage(page);
        // Requests 20 items per page; a short or empty later page ends load-more in the success
        // callback.
        vo.setLimit(20);
        // The cached latitude and longitude strings are parsed as doubles, so a null or
        // non-numeric cached value throws here before any request is sent. Each is run through
        // DecimalPointUtils.parse with 6 and converted back to a string.
        vo.setLatitude(String.valueOf(DecimalPointUtils.parse(Double.parseDouble(UserCache.getLatitude()), 6)));
        vo.setLongitude(String.valueOf(DecimalPointUtils.parse(Double.parseDouble(UserCache.getLongitude()), 6)));
        if (mType == 0){

            refreshHouseKeepingData(vo);
            // Companies ask for banner type "0", while organizations use
            // BannerType.BANNER_EDUCATION_ORG. Banners are requested again on every getData call,
            // including load-more.
            new FiveBannerPresenter(this).GET(getClass(),String.valueOf(0), false);
        }
        else {
            refreshEduOrgData(vo);
            new FiveBannerPresenter(this).GET(getClass(),String.valueOf(BannerType.BANNER_EDUCATION_ORG), false);
        }
    }

    /**
     * 刷新教育机构
     */
    private void refreshEduOrgData(EducateOrganizeRequest vo) {
        new EducationOrganizePresenter(this).POST(getClass(), vo, true);
    }

    /**
     * 刷新家政公司
     */
    private void refreshHouseKeepingData(EducateOrganizeRequest vo) {
        new HouseKeepingPresenter(this).POST(getClass(), vo, true);
    }

    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        // Resetting to page 1 makes the success callback replace the list instead of appending.
        page = 1;
        getData();
    }

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private NearByRecommendAdapter mAdapter;

    @ViewInject(R.id.banner_590)
    private Banner mBanner;

    private void initRecyclerView() {
        View viewHead = View.inflate(this, R.layout.f_chef_head, null);
        // Runs @ViewInject again against the inflated header, so annotated fields whose views live
        // in the header get bound; the activity layout alone does not hold them.
        x.view().inject(this, viewHead);

        // Starts with no data; rows only appear after getEducationOrganizeListSuccess.
        mAdapter = new NearByRecommendAdapter(null);
        // Passing this registers the activity as the load-more listener, so scrolling to the end
        // calls onLoadMoreRequested.
        RecyclerUtils.initDefaultSpaceLinearLoadMordRecycler(this, mRecyclerView, mAdapter, this);
        mAdapter.addHeaderView(viewHead);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the fetch; getEducationOrganizeListFailure rolls it back if
        // the request fails.
        page++;
        getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping an item only shows the "function not open" message; no detail screen is opened.
        ShowInfo(getStr(R.string.des_function_unopen));
    }

    @Override
    public void getEducationOrganizeListSuccess(List<EducateOrganizeBean> EducateOrganizes) {
        hideLoading();
        if (page == 1) {
            if (EducateOrganizes == null || EducateOrganizes.isEmpty()) {
                showRootEmptyView();
            } else {
                showRootSuccessView();
                mAdapter.setNewData(EducateOrganizes);
            }
        } else {
            if (EducateOrganizes != null && EducateOrganizes.size() > 0) {
                mAdapter.addData(EducateOrganizes);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getEducationOrganizeListFailure(String error) {
        hideLoading();
        ShowInfo(error);
        // Example: if loading page 3 fails, page goes back to 2, so the next load-more asks for
        // page 3 again. Page 1 is never decremented, but loadMoreFail is still called.
        if (page > 1) page--;
        mAdapter.loadMoreFail();
    }

    private List<AppAdvertManagement> mBannerData = new ArrayList<>();

    @Override
    public void onAd(List<AppAdvertManagement> ads) {
        // The list is replaced rather than appended, so indices match the banner images rebuilt in
        // initBanner.
        mBannerData.clear();
        mBannerData.addAll(ads);

        initBanner();
    }

    private void initBanner() {
        mBanner.setOnBannerListener(this);

        List<String> adUrls = new ArrayList<>();

        // URLs keep the order of mBannerData, which is what lets OnBannerClick look up the ad by
        // position.
        for (AppAdvertManagement ad : mBannerData)
            adUrls.add(ad.getPhotoUrl());

        YouthBannerUtils.loadBanner(mBanner, adUrls, true);
    }

    @Override
    public void OnBannerClick(int position) {
        // Positions outside the stored ads are ignored, for example a click reported after the ads
        // were replaced by a shorter list.
        if (!mBannerData.isEmpty() && mBannerData.size() > position)
            ADType.onAdLink(this, mBannerData.get(position));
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

    private void bannerPlay(boolean play){
        // Requires mBanner to be bound already, since onResume reaches this after the header has
        // been injected.
        if (play)mBanner.startAutoPlay();
        else mBanner.stopAutoPlay();
    }
}
