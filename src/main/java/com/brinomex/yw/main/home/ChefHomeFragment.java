/*
 * Builds the chef home screen: a header with an ad banner, a ten-item category grid and a
 * horizontally paged chef ranking list, above a list of cuisine areas, plus a Baidu map that
 * follows the device location. Presenters load the ranking, banner and area data and call back
 * into this fragment through the view interfaces it implements. Clicks on the grid, header buttons
 * and list items open other activities or ask the TabSwitchView passed to newInstance to change
 * tab. Location starts only once the needed permissions are held, and each fix updates the map,
 * the city label and the coordinates kept in UserCache.
 */
package com.brinomex.yw.main.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.support.map.BaiduLocationWrapper;
import com.brinomex.family.cuisine.TabSwitchView;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.method.SChoosePracticeActivity;
import com.brinomex.mall.ad.ADType;
import com.brinomex.mall.adapter.GridMenuAdapter;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.AppAdvertManagement;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.register.RegisterAgreementActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.mall.utils.YouthBannerUtils;
import com.brinomex.mall.view.ScrollGridView;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.adapter.ChefHomeAdapter;
import com.brinomex.yw.main.home.adapter.ChefRankingAdapter;
import com.brinomex.yw.main.home.bean.CateAreaBean;
import com.brinomex.yw.main.home.bean.ChefRankingRequest;
import com.brinomex.yw.main.home.presenter.ChefHomeBannerPresenter;
import com.brinomex.yw.main.home.presenter.ChefHomeCateAreaListPresenter;
import com.brinomex.yw.main.home.presenter.ChefRankingPresenter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ChefHomeFragment extends BaseFragment implements ChefHomeBannerPresenter.IADView, OnBannerListener, BaiduLocationWrapper.ILocationResult, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, ChefHomeCateAreaListPresenter.ICateAreaView, ChefRankingPresenter.IChefRankingView, AddServiceDialog.IAddDialogView {

    @ViewInject(R.id.banner_528)
    private Banner mBanner;

    @ViewInject(R.id.tv_location)
    private TextView mTv_location;

    /**
     * Rebuilt on every location fix and handed to the map so the my-location marker moves.
     */
    private MyLocationData locData;

    @ViewInject(R.id.mv_baidu)
    private MapView mMap;

    private TabSwitchView mTabSwitchView;

    private BaiduMap mBaiduMap;

    private BaiduLocationWrapper mLocWrapper;

    // 当前定位坐标
    private double mCurrentLat = 0.0;
    /**
     * Both stay 0.0 until the first fix reaches onLocResult.
     */
    private double mCurrentLon = 0.0;

    private float mCurrentAccracy;

    @ViewInject(R.id.tv_login)
    private TextView tv_login;

    @ViewInject(R.id.iv_person_login)
    private ImageView iv_person_login;

    @ViewInject(R.id.rv_recyclerview)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.rv_chef_ranking)
    private RecyclerView mRv_chef_ranking;

    private ChefHomeAdapter mAdapter;

    private ChefRankingAdapter mChefRankingAdapter;

    /**
     * Replaced with each ranking response, so it holds only the last page received, not the whole
     * list shown.
     */
    List<Chef> mRankingBeanList = new ArrayList<>();

    /**
     * 获取读取手机状态权限
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;

    /**
     * 判断是否有定位权限
     */
    boolean mapPermission = false;

    @ViewInject(R.id.home_category_gv)
    private ScrollGridView mCategory;

    /**
     * Kept in the same order as the banner image URLs, so a banner position indexes straight into
     * this list in OnBannerClick.
     */
    private List<AppAdvertManagement> mBannerData = new ArrayList<>();

    /**
     * The TabSwitchView is held in a plain field. Grid positions 0 and 1 and the person icon call
     * onTabSwitch on it, so it must be non-null before those clicks.
     */
    public static ChefHomeFragment newInstance(TabSwitchView tabSwitchView) {
        ChefHomeFragment fragment = new ChefHomeFragment();
        fragment.mTabSwitchView = tabSwitchView;
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_chef_home;
    }

    /**
     * Re-reads the login state each time the fragment is shown or hidden, showing either the login
     * text or the person icon but never both; onResume applies the same rule.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (UserCache.getLoginState()) {
            tv_login.setVisibility(View.GONE);
            iv_person_login.setVisibility(View.VISIBLE);
        } else {
            tv_login.setVisibility(View.VISIBLE);
            iv_person_login.setVisibility(View.GONE);
        }
    }

    /**
     * initAdapter runs first because it injects the header views that the banner, ranking list and
     * callbacks use. From API 23 the map waits for a runtime permission check; below that it
     * starts at once.
     */
    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        initAdapter();
        if (Build.VERSION.SDK_INT >= 23) {
            showContacts();
        } else {
            initMap();
        }
        requestAd();
        initGridView();
    }

    /**
     * Parallel to gridText: index i gives the icon and label of grid position i, so both arrays
     * must keep the same length (ten) and order.
     */
    private final int[] gridImg = {
            R.drawable.ic_ordinarycook,
            R.drawable.ic_professionalcook,
            R.drawable.ic_lilichef,

            R.drawable.ic_serviceguideprice,
            R.drawable.ic_servicedescription,
            R.drawable.ic_chefrecommended,

            R.drawable.ic_domesticservice,
            R.drawable.ic_educationservices,
            R.drawable.ic_rentalservice,
            R.drawable.ic_home_more
    };

    private final String[] gridText = {
            "普厨",
            "专厨",
            "月子厨师",

            "服务指导价",
            "服务说明",
            "名厨推荐",

            "家政服务",
            "教育服务",
            "租赁服务",
            "更多"
    };


    /**
     * The click position is the index into gridImg and gridText. Positions 0 and 1 switch tabs, 8,
     * 9 and any other value only show the not-open message.
     */
    private void initGridView() {
        mCategory.setAdapter(new GridMenuAdapter(mContext, gridImg, gridText));
        mCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One bundle per click, filled only by the cases that pass extras.
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0:
                        // 普厨
                        mTabSwitchView.onTabSwitch(0);
                        break;
                    case 1:
                        // 专厨
                        mTabSwitchView.onTabSwitch(1);
                        break;
                    case 2:
                        // 月子厨师
                        UIUtils.openActivity(mContext, ChefBirthMealActivity.class);
                        break;
                    case 3:
                        // 服务指导价
                        UIUtils.openActivity(mContext, SChoosePracticeActivity.class);
                        break;
                    case 4:
                        // 服务说明

                        bundle.putInt("is_warning", 2);
                        UIUtils.openActivity(mContext, RegisterAgreementActivity.class, bundle);
                        break;
                    case 5:
                        // 名厨推荐
                        UIUtils.openActivity(mContext, ChefRankingActivity.class);
                        break;
                    case 6:
                        // 家政服务
                        bundle.putInt("company_organization_register", 0);
                        UIUtils.openActivity(mContext, HomeMakingServiceActivity.class, bundle);
                        break;
                    case 7:
                        // 教育服务
                        bundle.putInt("company_organization_register", 1);
                        UIUtils.openActivity(mContext, HomeMakingServiceActivity.class, bundle);
                        break;
                    case 8:
                        // 租赁服务
                        ShowInfo(getStr(R.string.des_function_unopen));
                        break;
                    case 9:
                        // 更多
                        ShowInfo(getStr(R.string.des_function_unopen));
                        break;
                    default:
                        ShowInfo(getStr(R.string.des_function_unopen));
                        break;
                }
            }
        });
    }

    /**
     * A pull refresh reloads the ranking page, the banner and the cuisine areas together through
     * requestAd.
     */
    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        requestAd();
    }

    private void initAdapter() {
        View headView = View.inflate(mContext, R.layout.head_chef_home, null);
        x.view().inject(this, headView);

        // Both adapters start with no data; presenter callbacks fill them through setNewData and
        // addData.
        mChefRankingAdapter = new ChefRankingAdapter(null);
        // The ranking list is passed this fragment as its load-more listener, so scrolling to its
        // end calls onLoadMoreRequested.
        RecyclerUtils.initDefaultRecyclerNotDividerHorizontal(mContext, mRv_chef_ranking, mChefRankingAdapter, this);
        mRv_chef_ranking.setAdapter(mChefRankingAdapter);
        mChefRankingAdapter.setOnItemClickListener(this);

        mAdapter = new ChefHomeAdapter(null);
        mAdapter.addHeaderView(headView);
        RecyclerUtils.initDefaultSpaceLinearRecycler(mContext, mRecyclerView, mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Both adapters share this listener, so the adapter argument decides the target: a cuisine
     * area opens CateAreaActivity with its id, and anything else is treated as a ranking chef and
     * passed whole as a Serializable.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        if (adapter.equals(mAdapter)) {
            bundle.putLong("food_Zone_Id", mAdapter.getItem(position).getId());
            UIUtils.openActivity(mContext, CateAreaActivity.class, bundle);
        } else {
            Chef chef = mChefRankingAdapter.getItem(position);
            bundle.putSerializable("chef", chef);
            UIUtils.openActivity(mContext, ChefPersonCenterActivity.class, bundle);
        }
    }

    @Event({R.id.tv_location,
            R.id.tv_add_menus,
            R.id.tv_home_search,
            R.id.iv_comment,
            R.id.iv_person_login,
            R.id.tv_login,
            R.id.tv_more})
    private void onHomeClick(View view) {
        // cls stays null for cases that act directly (publishing menus, switching tabs, the unopen
        // message), so only the others reach the shared openActivity call below; the bundle is
        // always empty here.
        Class<?> cls = null;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_location:
                // 请求定位开启
                cls = MapActivity.class;
                break;
            case R.id.tv_add_menus:
                // 发布菜单
                UIUtils.openActivity(mContext, UploadMenusActivity.class);
                break;
            case R.id.tv_home_search:
                // 搜索功能
                cls = ChefSearchActivity.class;
                break;
            case R.id.iv_comment:
                // 消息
                cls = ChefMessageActivity.class;
                break;
            case R.id.iv_person_login:
                // 跳转个人中心
                mTabSwitchView.onTabSwitch(2);
                break;
            case R.id.tv_login:
                // 请求用户登录
                cls = LoginActivity.class;
                break;
            case R.id.tv_more:
                // 跳转厨师排行榜
                cls = ChefRankingActivity.class;
                break;
            default:
                ShowInfo(R.string.des_function_unopen);
                break;
        }

        if (cls != null) {
            UIUtils.openActivity(getActivity(), cls, bundle);
        }
    }

    /**
     * Advances the page before requesting; getChefRankingFailure steps it back so a retry asks for
     * the same page.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        getChefRankingData();
    }

    /**
     * Fires three independent requests; each answers through its own callback, and they may return
     * in any order.
     */
    private void requestAd() {
        getChefRankingData();
        new ChefHomeBannerPresenter(this).GET(getClass(), "", true);
        new ChefHomeCateAreaListPresenter(this).GET(getClass(), "", true);
    }

    private void getChefRankingData() {
        ChefRankingRequest vo = new ChefRankingRequest();
        // Twenty chefs per page, requested as page number page.
        vo.setLimit(20);
        vo.setPage(page);
        new ChefRankingPresenter(this).POST(getClass(), vo, true);
    }

    /**
     * Copies the ads into mBannerData rather than keeping the caller's list, then rebuilds the
     * banner from it.
     */
    @Override
    public void onAd(List<AppAdvertManagement> ads) {
        mBannerData.clear();
        mBannerData.addAll(ads);
        initBanner();
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        // The click listener is set before the empty check, so it stays attached even when no ads
        // arrive; OnBannerClick guards against that.
        mBanner.setOnBannerListener(this);
        List<String> adUrls = new ArrayList<>();
        if (mBannerData == null || mBannerData.isEmpty())
            return;
        for (AppAdvertManagement ad : mBannerData) {
            adUrls.add(ad.getPhotoUrl());
        }
        YouthBannerUtils.loadBanner(mBanner, adUrls, true);
    }

    /**
     * 设置是否暂停
     */
    private void bannerPlay(boolean play) {
        if (play) {
            mBanner.startAutoPlay();
        } else {
            mBanner.stopAutoPlay();
        }
    }

    /**
     * Banner被点击时调用
     */
    @Override
    public void OnBannerClick(int position) {
        // Ignores clicks whose position has no ad, which covers an empty list or a banner built
        // from older data.
        if (!mBannerData.isEmpty() && mBannerData.size() > position) {
            ADType.onAdLink(getActivity(), mBannerData.get(position));
        }
    }

    /**
     * Page 1 replaces the list; a later page appends, and an empty or null later page ends
     * load-more. For example page 3 returning 20 chefs adds them and reopens load-more, while page
     * 4 returning none shows the end state.
     */
    @Override
    public void getChefRankingSuccess(List<Chef> rankingBeanList) {
        hideLoading();
        mRankingBeanList = rankingBeanList;
        if (page == 1) {
            mChefRankingAdapter.setNewData(rankingBeanList);
            mChefRankingAdapter.loadMoreComplete();
        } else {
            if (rankingBeanList == null || rankingBeanList.isEmpty()) {
                mChefRankingAdapter.loadMoreEnd();
            } else {
                mChefRankingAdapter.addData(rankingBeanList);
                mChefRankingAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Steps the page back only above 1, so a failed first load retries page 1 and a failed page 3
     * retries page 3 after the next increment.
     */
    @Override
    public void getChefRankingFailure(String error) {
        ShowInfo(error);
        hideLoading();
        if (page > 1) {
            page--;
        }
        mChefRankingAdapter.loadMoreFail();
    }

    /**
     * Replaces the whole cuisine-area list; this list has no paging.
     */
    @Override
    public void getCateAreaListSuccess(List<CateAreaBean> cateAreaBeanList) {
        hideLoading();
        mAdapter.setNewData(cateAreaBeanList);
    }

    @Override
    public void getCateAreaListFailure(String error) {
        hideLoading();
        ShowInfo(error);
    }

    @Override
    public void publishService() {
        // 发布服务
        UIUtils.openActivity(mContext, PublishServiceActivity.class);
    }

    @Override
    public void uploadMenu() {
        // 上传菜单
        UIUtils.openActivity(mContext, UploadMenusActivity.class);
    }

    /**
     * Resumes banner auto-play, paused in onPause, and refreshes the login views as
     * onHiddenChanged does.
     */
    @Override
    public void onResume() {
        super.onResume();
        bannerPlay(true);
        if (UserCache.getLoginState()) {
            tv_login.setVisibility(View.GONE);
            iv_person_login.setVisibility(View.VISIBLE);
        } else {
            tv_login.setVisibility(View.VISIBLE);
            iv_person_login.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerPlay(false);
    }

    /**
     * Stops location updates and the my-location layer before destroying the map. Clearing mMap
     * makes the null check in onLocResult drop any fix that still arrives.
     */
    @Override
    public void onDestroy() {
        if (mLocWrapper != null)
            mLocWrapper.stop();
        if (mBaiduMap != null)
            mBaiduMap.setMyLocationEnabled(false);
        mMap.onDestroy();
        mMap = null;
        super.onDestroy();
    }

    /**
     * All three permissions must already be held to start the map at once; if any one is missing,
     * all three are requested together under code BAIDU_READ_PHONE_STATE and the answer comes to
     * onRequestPermissionsResult.
     */
    public void showContacts() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            mapPermission = false;
            ShowInfo("没有权限,请手动开启定位权限");
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
            requestPermissions(new String[]{Manifest.permission
                            .ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE},
                    BAIDU_READ_PHONE_STATE);
        } else {
            mapPermission = true;
            initMap();
        }
    }

    /**
     * Only the first entry of grantResults is checked, which is the coarse-location result given
     * the order used in showContacts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 如果请求被取消，则result为空数组. 用户拒绝了该权限
            case BAIDU_READ_PHONE_STATE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mapPermission = true;
                    initMap();
                } else {
                    mapPermission = false;
                    ShowInfo("获取位置权限失败，请手动开启");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Must run only after permissions are held, since creating the location wrapper is what starts
     * fixes arriving in onLocResult.
     */
    private void initMap() {
        mBaiduMap = mMap.getMap();
        mMap.showZoomControls(false);
        mBaiduMap.setCompassEnable(false);
        // Zoom is limited to levels 12 through 21, with 21 the most zoomed in.
        mBaiduMap.setMaxAndMinZoomLevel(21, 12);
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        mBaiduMap.setMyLocationEnabled(true);
        mLocWrapper = new BaiduLocationWrapper(getActivity(), this);
    }

    /**
     * Never changed, so every marker is drawn with direction 0.
     */
    private int mCurrentDirection = 0;

    /**
     * Skips fixes that arrive while the fragment is hidden or after onDestroy has cleared mMap.
     * Coordinates go to UserCache as strings, so other screens read the last fix seen here.
     */
    @Override
    public void onLocResult(BDLocation location) {
        if (location != null && mMap != null && !hidden) {
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            Address address = location.getAddress();
            mTv_location.setText(address.city);
            UserCache.setLatitude(String.valueOf(mCurrentLat));
            UserCache.setLongitude(String.valueOf(mCurrentLon));
            UserCache.setAddress(String.valueOf(address.address));
            locData = new MyLocationData.Builder().accuracy(mCurrentAccracy)
                    // 设置方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
        }
    }

    /**
     * Only reports the failure; the map and stored coordinates keep their previous values.
     */
    @Override
    public void onLocFail() {
        ShowInfo("定位失败");
    }
}
