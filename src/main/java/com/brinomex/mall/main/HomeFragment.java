/*
 * Builds a pull-to-refresh home tab from four server requests: an advert banner, up to eight
 * top-level categories, a stack of floor views and a final block of featured goods. Start-up and
 * pull-down both set isRefresh and then issue the advert, category and floor requests. The goods
 * request is chained after the floor result, whether it succeeds or fails, so the goods view is
 * placed below the floors. The header login link and banner autoplay follow hidden state, resume
 * and pause.
 */
package com.brinomex.mall.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.brinomex.mall.ad.ADPresenter;
import com.brinomex.mall.ad.ADType;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.AppAdvertManagement;
import com.brinomex.mall.bean.AppFloorManagement;
import com.brinomex.mall.bean.Goods;
import com.brinomex.mall.bean.page.GoodsPage;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.category.CategoryActivity;
import com.brinomex.mall.category.CategoryByLevelPresenter;
import com.brinomex.mall.category.GoodsClass;
import com.brinomex.mall.category.HomeCategoryAdapter;
import com.brinomex.mall.category.ICategoryView;
import com.brinomex.mall.floor.FloorV2Presenter;
import com.brinomex.mall.floor.FloorViewManager;
import com.brinomex.mall.floor.IFloorView;
import com.brinomex.mall.goods.GoodsListNotFloorPresenter;
import com.brinomex.mall.goods.IGoodsListView;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.message.MessageCenterActivity;
import com.brinomex.mall.search.SearchGoodsActivity;
import com.brinomex.mall.utils.YouthBannerUtils;
import com.brinomex.mall.view.ScrollGridView;
import com.brinomex.yw.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class HomeFragment extends BaseFragment implements
        PullToRefreshBase.OnRefreshListener2<ScrollView>,
        OnBannerListener,
        IGoodsListView,
        IFloorView,
        ExpandableListView.OnGroupClickListener, ADPresenter.IADView, ICategoryView {

    @ViewInject(R.id.banner_590)
    private Banner mBanner; //轮播
    @ViewInject(R.id.home_category_gv)
    private ScrollGridView mCategory;//商品分类
    @ViewInject(R.id.homeFloorLayout)
    private LinearLayout mFloorLayout;//楼层

    @ViewInject(R.id.home_pulltorefresh_scrollview)
    private PullToRefreshScrollView mPtrView;

    /**
     * Holds the current adverts so a banner click position maps back to its advert; initBanner
     * builds the URL list from it in the same order.
     */
    private List<AppAdvertManagement> mBannerData = new ArrayList<>();

    FloorViewManager mFloorViewManager;

    @ViewInject(R.id.home_head_login)
    private TextView mLogin;

    /**
     * True from start-up or a pull-down until the next goods response, and passed to
     * refreshLastFloor with that response.
     */
    boolean isRefresh = false;

    public static HomeFragment newInstance(Bundle args) {
        HomeFragment f = new HomeFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public Integer onLayoutId(final Bundle savedInstanceState) {
        return R.layout.f_home;
    }

    @Override
    public void initSuccessView(@Nullable Bundle savedInstanceState) {
        // Runs before the requests so the login link matches the stored login state at once.
        headLoginChange();
        mFloorViewManager = new FloorViewManager();
        isRefresh = true;
        initPtrView();
        requestAd();
        requestCategory();
        requestFloor();
    }

    /**
     * Records whether the goods view is already in mFloorLayout. It is cleared in onFloor
     * because that removes every child view.
     */
    boolean choiceInit = false;

    @Event({R.id.home_category, R.id.home_search})
    private void onHeadViewClick(View v) {
        switch (v.getId()) {
            case R.id.home_category:
                // Opens the category screen at position "0", the same extra key the category grid
                // fills with the tapped index.
                UIUtils.openActivity(mContext, CategoryActivity.class, "classify_position", "0");
                break;
            case R.id.home_search:
                UIUtils.openActivity(getActivity(), SearchGoodsActivity.class);
                break;
        }
    }

    @Event(R.id.home_head_login)
    private void toLogin(View v) {
        // Tapping does nothing once logged in, and headLoginChange hides the link in that state
        // anyway.
        if (!UserCache.getLoginState()) {
            UIUtils.openActivity(getActivity(), LoginActivity.class);
        }
    }

    @Event(R.id.home_message)
    private void onMessage(View v) {
        // The message centre needs a login, so a logged-out user is sent to the login screen
        // instead.
        if (!UserCache.getLoginState()) {
            UIUtils.openActivity(getActivity(), LoginActivity.class);
        } else {
            UIUtils.openActivity(mContext, MessageCenterActivity.class);
        }
    }

    //广告
    private void requestAd() {
        AppAdvertManagement vo = new AppAdvertManagement();
        vo.setAdvertType(1);
        vo.setDeviceType(1);
        new ADPresenter(this).POST(getClass(), vo, false);
    }

    //楼层
    private void requestFloor() {
        new FloorV2Presenter(this).GET(getClass(), "", false);
    }

    //精选商品
    private void requestGoods() {
        GoodsPage vo = new GoodsPage();
        new GoodsListNotFloorPresenter(this).POST(getClass(), vo, false);
    }

    private void initPtrView() {
        // Only pull from the start is enabled, which is why onPullUpToRefresh has no body.
        mPtrView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPtrView.setOnRefreshListener(this);
        mPtrView.setScrollingWhileRefreshingEnabled(true);
    }

    @Override
    public void onAd(List<AppAdvertManagement> ads) {
        // Replaces rather than appends, so a refresh does not duplicate banner slides.
        mBannerData.clear();
        mBannerData.addAll(ads);
        initBanner();
    }

    //初始化广告
    private void initBanner() {
        mBanner.setOnBannerListener(this);
        List<String> adUrls = new ArrayList<>();
        for (AppAdvertManagement ad : mBannerData) {
            adUrls.add(ad.getPhotoUrl());
        }
        YouthBannerUtils.loadBanner(mBanner, adUrls, true);
    }

    //点击轮播事件
    @Override
    public void OnBannerClick(int position) {
        // Ignores a position outside the current list; for example, position 3 with three adverts
        // returns without opening anything.
        if (mBannerData.isEmpty() || mBannerData.size() <= position) return;
        ADType.onAdLink(getContext(), mBannerData.get(position));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        isRefresh = true;
        requestAd();
        requestCategory();
        requestFloor();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }

    //初始化楼层
    @Override
    public void onFloor(List<AppFloorManagement> floorData) {
        // Only the floor callbacks end the refresh indicator, so the spinner stops when floors
        // answer, whatever the advert and category requests do.
        mPtrView.onRefreshComplete();
        // A null list keeps the old floors and skips the goods request, so isRefresh stays set
        // until a later goods response.
        if (floorData == null) {
            //floor null
            return;
        }
        // The floors are rebuilt from scratch on each result; a floor for which getFloor returns
        // null is left out.
        mFloorLayout.removeAllViews();
        choiceInit = false;
        for (int i = 0; i < floorData.size(); i++) {
            View floorView = mFloorViewManager.getFloor(getActivity(), floorData.get(i));
            if (floorView != null) {
                mFloorLayout.addView(floorView);
            }
        }
        // Goods are requested only after the floors are in place, so their view is appended below
        // them.
        requestGoods();
    }

    @Override
    public void onFloorErr(String msg) {
        mPtrView.onRefreshComplete();
        ShowInfo(msg);
        // On error the old floors stay and choiceInit is not reset, so an existing goods view is
        // refreshed instead of being added a second time.
        requestGoods();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so a group never expands or collapses when tapped.
        return true;
    }

    @Override
    public void onGoodsList(GoodsPage goodsPage) {
        List<Goods> list = goodsPage.getList();
        if (list == null || list.isEmpty()) {
            //no list
        } else {
            // Every response calls refreshLastFloor, but the returned view is added only the first
            // time after a floor rebuild; later responses do not add it again.
            View view = mFloorViewManager.refreshLastFloor(getActivity(), list, isRefresh);
            if (!choiceInit) {
                choiceInit = true;
                mFloorLayout.addView(view);
            }
        }
        // Cleared even when the list is empty, so only another start-up or pull-down makes the
        // next goods load count as a refresh.
        if (isRefresh) isRefresh = false;
    }

    @Override
    public void onGoodsListErr(String msg) {

    }

    private void requestCategory() {
        new CategoryByLevelPresenter(this, true).GET(getClass(), "1", false);
    }

    //分类
    @Override
    public void onCategoryList(List<GoodsClass> data, boolean isLevel1) {
        // Shows at most the first eight categories; for example, 12 returned gives grid positions
        // 0 to 7. subList is a view backed by data, not a copy.
        List<GoodsClass> list = data.size() > 8 ? data.subList(0, 8) : data;
        mCategory.setAdapter(new HomeCategoryAdapter(mContext, list));
        mCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.getId();
                Log.e("log", position + "");
                // The grid index is passed as a string, matching the "0" that the header category
                // button sends.
                UIUtils.openActivity(mContext, CategoryActivity.class, "classify_position", position + "");
            }
        });
    }

    @Override
    public void onCategoryMsg(String msg, boolean isLevel1) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the tab stops the banner. Showing it again restarts autoplay and rechecks the
        // login link, since the login state may have changed while it was hidden.
        bannerPlay(!hidden);
        headLoginChange();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerPlay(true);
        // Rechecked on every resume because returning from the login screen lands here.
        headLoginChange();
    }

    private void headLoginChange() {
        if (UserCache.getLoginState()) {
            mLogin.setVisibility(View.GONE);
        } else {
            mLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops autoplay while the fragment is not in the foreground; onResume restarts it.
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
