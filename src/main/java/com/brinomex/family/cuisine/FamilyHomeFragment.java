/*
 * Home screen that shows a Baidu map centred on the device position, with chef markers and user
 * warning markers, plus an ad banner and an eight-item category grid. Startup checks the location
 * permissions first, and only initMap assigns mBaiduMap and creates the location wrapper. Each
 * accepted location fix stores the coordinates in UserCache, recentres the map, requests nearby
 * chefs and reloads warnings. Chef and warning markers are kept in separate overlay lists, so each
 * refresh removes only its own set before redrawing. Warnings are also reloaded when the fragment
 * is shown again and when the local warning broadcast arrives; that receiver is registered in
 * initSuccessView and unregistered in onDestroy.
 */
package com.brinomex.family.cuisine;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.support.map.BaiduLocationWrapper;
import com.support.map.DecimalPointUtils;
import com.support.map.ViewUtils;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.page.FamilyServiceRequest;
import com.brinomex.family.cuisine.service.ChefServiceInfoActivity;
import com.brinomex.family.cuisine.service.IServiceChefView;
import com.brinomex.family.cuisine.service.ServiceChefListPresenter;
import com.brinomex.mall.ad.ADPresenter;
import com.brinomex.mall.ad.ADType;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.bean.AppAdvertManagement;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.floor.FloorViewManager;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.message.MessageCenterActivity;
import com.brinomex.mall.utils.YouthBannerUtils;
import com.brinomex.mall.utils.log;
import com.brinomex.mall.view.ScrollGridView;
import com.brinomex.yw.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class FamilyHomeFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ScrollView>, OnBannerListener, ADPresenter.IADView, BaiduLocationWrapper.ILocationResult, BaiduMap.OnMarkerClickListener,
        IServiceChefView,GetUserWarningListPresenter.IUserWarningListView {

    /**
     * Request code passed to requestPermissions in showContacts and matched again in
     * onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    /**
     * The host of this instance. newInstance sets it, and the grid click handler calls through it.
     */
    private TabSwitchView mTabSwitchView;
    private MyLocationData locData;
    private BaiduMap mBaiduMap;
    /**
     * Overlays added for chefs. They are kept apart from mWarningOverlays so that clearing one set
     * leaves the other on the map.
     */
    private final List<Overlay> mChefOverlays = new ArrayList<>();
    /**
     * Overlays added for warnings, removed and rebuilt on each successful warning list response.
     */
    private final List<Overlay> mWarningOverlays = new ArrayList<>();
    @ViewInject(R.id.mapView1)
    private TextureMapView mMap;

    /**
     * Radius of the latest location fix, fed to MyLocationData as its accuracy.
     */
    private float mCurrentAccracy;
    private BaiduLocationWrapper mLocWrapper;
    private CategoryViewClickListener mCategoryView;


    @ViewInject(R.id.banner_528)
    private Banner mBanner;
    @ViewInject(R.id.home_category_gv)
    private ScrollGridView mCategory;
    /**
     * Parallel to gridText: index i gives the icon and label of grid cell i. The adapter takes its
     * count from gridImg alone, so both arrays must keep the same length (8), or getView will
     * index past the end of gridText.
     */
    private final int[] gridImg = new int[]{
        R.drawable.ic_home_menu_1,
        R.drawable.ic_home_menu_2,
        R.drawable.ic_home_menu_3,
        R.drawable.ic_home_menu_4,
        R.drawable.ic_home_menu_5,
        R.drawable.ic_home_menu_6,
        R.drawable.ic_home_menu_7,
        R.drawable.ic_home_menu_8};
    private final String[] gridText = new String[]{"用户", "普厨", "专厨", "热门普厨", "热门专厨", "菜品指导价", "物品租赁", "更多"};

    /**
     * Stores the tab switcher in the new fragment's own field. The arguments bundle stays empty.
     */
    public static FamilyHomeFragment newInstance(TabSwitchView tabSwitchView) {
        Bundle args = new Bundle();
        FamilyHomeFragment fragment = new FamilyHomeFragment();
        fragment.setArguments(args);
        fragment.mTabSwitchView = tabSwitchView;
        return fragment;
    }

    public void setCategoryView(CategoryViewClickListener categoryView) {
        mCategoryView = categoryView;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_home_family;
    }

    private List<AppAdvertManagement> mBannerData = new ArrayList<>();
    private boolean isRefresh = false;

    FloorViewManager mFloorViewManager;
    private boolean choiceInit = false;


    /**
     * Order matters: the permission check decides whether initMap runs now, and the broadcast
     * receiver is registered before the first warning request.
     */
    @Override
    public void initSuccessView(@Nullable Bundle savedInstanceState) {
        mFloorViewManager = new FloorViewManager();
        isRefresh = true;
        // Below API 23 permissions are granted at install time, so the map is set up at once
        // without a runtime check.
        if (Build.VERSION.SDK_INT >= 23) {
            showContacts();
        } else {
            mapPermission = true;
            initMap();
        }
        registerBroadcast();
        requestAd();
        initGridView();
        getWarningList();
    }

    /**
     * Grid positions map to tabs as 0→1, 1→2, 2→3 and 7→4. Positions 3 to 6 have no case and do
     * nothing when tapped.
     */
    private void initGridView() {
        mCategory.setAdapter(new GridMenuAdapter(getActivity()));
        mCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        mTabSwitchView.onTabSwitch(1);
                        break;
                    case 1:
                        mTabSwitchView.onTabSwitch(2);
                        break;
                    case 2:
                        mTabSwitchView.onTabSwitch(3);
                        break;
                    case 7:
                        mTabSwitchView.onTabSwitch(4);
                        break;
                    default:
                        break;
                }

            }
        });
    }


    @Event(value = {R.id.category_service, R.id.category_dishes})
    private void onHeadViewClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Opens login only for a logged-out user; taps while logged in are ignored.
     */
    @Event(value = R.id.tv_home_login)
    private void toLogin(View v) {
        if (!UserCache.getLoginState()) {
            UIUtils.openActivity(getActivity(), LoginActivity.class);
        }
    }

    /**
     * The message center needs a login, so a logged-out user is sent to LoginActivity instead.
     */
    @Event(value = R.id.message_center)
    private void onMessage(View v) {
        if (!UserCache.getLoginState()) {
            UIUtils.openActivity(getActivity(), LoginActivity.class);
        } else {
            UIUtils.openActivity(getActivity(), MessageCenterActivity.class);
        }
    }


    private void requestAd() {
        AppAdvertManagement vo = new AppAdvertManagement();
        vo.setAdvertType(1);
        vo.setDeviceType(1);
    }

    /**
     * Replaces the banner data wholesale before rebuilding, so click positions index the same list
     * whose photo URLs are shown.
     */
    @Override
    public void onAd(List<AppAdvertManagement> ads) {
        mBannerData.clear();
        mBannerData.addAll(ads);
        initBanner();
    }

    private void initBanner() {
        mBanner.setOnBannerListener(this);
        List<String> adUrls = new ArrayList<>();
        for (AppAdvertManagement ad : mBannerData) {
            adUrls.add(ad.getPhotoUrl());
        }
        YouthBannerUtils.loadBanner(mBanner, adUrls, true);
    }

    @Override
    public void OnBannerClick(int position) {
        // Guards the index. For example, with 3 ads a click at position 3 fails the size check and
        // is ignored.
        if (!mBannerData.isEmpty() && mBannerData.size() > position) {
            ADType.onAdLink(getActivity(), mBannerData.get(position));
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    /**
     * Autoplay follows visibility. Becoming visible also reloads warnings, because onLocResult
     * skips its refresh while the fragment is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            bannerPlay(false);
        } else {
            bannerPlay(true);
            getWarningList();
        }
    }

    /**
     * Forwards the lifecycle to the TextureMapView, which the map view needs, and resumes the
     * banner.
     */
    @Override
    public void onResume() {
        mMap.onResume();
        super.onResume();
        bannerPlay(true);
    }

    @Override
    public void onPause() {
        mMap.onPause();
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

    /**
     * Coordinates of the last accepted fix. They stay 0.0 until onLocResult runs for the first
     * time.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private int mCurrentDirection = 0;

    /**
     * Asks for page 1 with a limit of 1000 around the current coordinates, each passed through
     * DecimalPointUtils.parse with 6. The loading indicator shown here is hidden in both chef list
     * callbacks.
     */
    private void refreshServiceData() {
        showLoading();
        FamilyServiceRequest req = new FamilyServiceRequest();
        req.setPage(1);
        req.setLimit(1000);
        req.setLatitude(String.valueOf(DecimalPointUtils.parse(mCurrentLat, 6)));
        req.setLongitude(String.valueOf(DecimalPointUtils.parse(mCurrentLon, 6)));
        new ServiceChefListPresenter(this).POST(getClass(), req, true);
    }

    /**
     * Removes only the previous chef markers before adding the new ones, so warning markers stay
     * on the map.
     */
    @Override
    public void onServiceChefList(List<Chef> chefs) {
        hideLoading();
        removeOverlays(mChefOverlays);
        showChefMarkers(chefs);
    }

    @Override
    public void onServiceChefListFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    boolean mapPermission = false;

    /**
     * All three permissions must already be granted to set up the map. Otherwise it requests all
     * three together, and the answer arrives in onRequestPermissionsResult.
     */
    public void showContacts() {
        if ((ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED)) {
            mapPermission = true;
            initMap();
        } else {
            mapPermission = false;
            ShowInfo("没有权限,请手动开启定位权限");
            // 没有权限，申请权限。
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // Decides from grantResults[0] alone, which is ACCESS_COARSE_LOCATION given the
                // order used in showContacts.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mapPermission = true;
                    initMap();
                } else {
                    mapPermission = false;
                    ShowInfo("获取位置权限失败，请手动开启");
                }
                break;
        }
    }

    /**
     * Zoom is bounded to levels 12 to 21, and rotate and overlook gestures are off. mBaiduMap is
     * assigned only here, so it stays null until permission is granted. The wrapper is given this
     * fragment as its ILocationResult callback.
     */
    private void initMap() {
        mBaiduMap = mMap.getMap();
        mMap.showZoomControls(false);
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setCompassEnable(false);
        mBaiduMap.setMaxAndMinZoomLevel(21, 12);

        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);

        mBaiduMap.setMyLocationEnabled(true);
        mLocWrapper = new BaiduLocationWrapper(getActivity(), this);
    }

    @Override
    public void onLocResult(BDLocation location) {
        // Drops null fixes, fixes arriving after onDestroy has nulled mMap, and fixes while hidden
        // is set.
        if (location != null && mMap != null && !hidden) {
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();

            Address address = location.getAddress();
            UserCache.setLatitude(String.valueOf(mCurrentLat));
            UserCache.setLongitude(String.valueOf(mCurrentLon));
            // String.valueOf turns a null address field into the text "null" before it is cached.
            UserCache.setAddress(String.valueOf(address.address));
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
            // Every accepted fix recentres the map and fires both the chef request and the warning
            // request.
            setMapStatus();
            refreshServiceData();
            getWarningList();
        }

    }

    /**
     * Zoom 20 lies within the 12 to 21 bounds set in initMap. Nothing moves until permission has
     * been granted.
     */
    private void setMapStatus() {
        if (mapPermission) {
            LatLng ll = new LatLng(mCurrentLat, mCurrentLon);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(20.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    public void onLocFail() {
        ShowInfo("定位失败");
    }


    /**
     * Draws a circle of radius 2000 around the current coordinates, using fixed fill and stroke
     * colours.
     */
    private void painCircle() {

        LatLng llCircle = new LatLng(mCurrentLat, mCurrentLon);
        OverlayOptions ooCircle = new CircleOptions().fillColor(0x2605931E)
                .center(llCircle).stroke(new Stroke(3, 0x4005931E))
                .radius(2000);
        mBaiduMap.addOverlay(ooCircle);
    }

    /**
     * Stops location updates before destroying the map view. mMap is nulled so that later location
     * callbacks fail the check in onLocResult. The warning receiver is unregistered last.
     */
    @Override
    public void onDestroy() {
        if (mLocWrapper != null) {
            mLocWrapper.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMap.onDestroy();
        mMap = null;
        super.onDestroy();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
    }

    /**
     * mBaiduMap.clear removes every overlay on the map, tracked or not, and the radius circle is
     * then redrawn.
     */
    private void cleaMarkers() {
        mBaiduMap.clear();
        painCircle();
    }

    /**
     * Removes each overlay from the map, then empties the list so the next refresh starts from
     * nothing.
     */
    private void removeOverlays(List<Overlay> overlays) {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every marker added here carries an extras bundle. Its is_warning flag picks the detail
        // activity, and the whole bundle passes on, so "chef" or "warning_user_info" reaches the
        // target.
        Bundle bundle = marker.getExtraInfo();
        if (bundle.getBoolean("is_warning")) {
            UIUtils.openActivity(getActivity(), WarningInfoActivity.class, bundle);
        } else {
            UIUtils.openActivity(getActivity(), ChefServiceInfoActivity.class, bundle);
        }

        return false;
    }

    //显示厨师位置标志
    private void showChefMarkers(List<Chef> chefs) {
        for (Chef chef : chefs) {
            String latitude = chef.getLatitude();
            String longitude = chef.getLongitude();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_warning", false);
            bundle.putSerializable("chef", chef);
            showMarkers(latitude, longitude, chef.getChefCuisineName(), chef.getSex(), bundle);
        }

    }

    /**
     * Skips entries with an empty latitude or longitude. A coordinate string that is not numeric
     * makes Double.valueOf throw NumberFormatException. The marker view is inflated, labelled and
     * rendered to a bitmap for the icon.
     */
    private void showMarkers(String latitude, String longitude, String name, String sex, Bundle bundle) {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            View mark = View.inflate(getActivity(), R.layout.map_marker_view, null);
            ImageView view = (ImageView) mark.findViewById(R.id.background);
            TextView content = (TextView) mark.findViewById(R.id.mark_text);
            if (!TextUtils.isEmpty(name)) {
                // Only the first character is shown: a three-character name shows one character,
                // and a one-character name is shown as is.
                content.setText(name.length() > 1 ? name.substring(0, 1) : name);
            }
            // The extra horizontal line appears only when sex equals that exact string.
            if (!TextUtils.isEmpty(sex) && "女".equals(sex)) {
                mark.findViewById(R.id.hor_line).setVisibility(View.VISIBLE);
            }

            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            //构建Marker图标
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark));
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions options = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmapDescriptor)
                    .extraInfo(bundle)
                    .zIndex(2);
            //在地图上添加Marker，并显示
            mChefOverlays.add(mBaiduMap.addOverlay(options));
        }
    }


    /**
     * Requests warnings with status 0. The result arrives in getUserWarningListSuccess or
     * getUserWarningListFailure.
     */
    public void getWarningList() {
        GetUserWarningInfoRequest vo = new GetUserWarningInfoRequest();
        vo.setStatus(0);
        new GetUserWarningListPresenter(this).POST(getClass(), vo, true);

    }

    @Override
    public void getUserWarningListSuccess(List<UserWarningInfoBean> userWarningList) {
        hideLoading();
        removeOverlays(mWarningOverlays);

        // Each warning gets its own bundle, with is_warning set to true, so onMarkerClick sends it
        // to WarningInfoActivity.
        for (int i = 0; i < userWarningList.size(); i++) {
            UserWarningInfoBean warningInfoBean = userWarningList.get(i);
            String latitude = warningInfoBean.getLatitude();
            String longitude = warningInfoBean.getLongitude();
            Bundle bundle = new Bundle();
            bundle.putSerializable("warning_user_info", warningInfoBean);
            bundle.putBoolean("is_warning", true);
            showWarningMarkers(latitude, longitude, bundle);
        }
    }

    @Override
    public void getUserWarningListFailure(String error) {
        hideLoading();
        ShowInfo(error);
    }

    /**
     * On each broadcast it sends the same status 0 request as getWarningList, so the warning
     * markers are rebuilt.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            log.e("接收广播警报");
            GetUserWarningInfoRequest vo = new GetUserWarningInfoRequest();
            vo.setStatus(0);
            new GetUserWarningListPresenter(FamilyHomeFragment.this).POST(getClass(), vo, true);

        }
    };

    private void registerBroadcast() {
        log.e("注册广播警报");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
        // Registered through LocalBroadcastManager, so only broadcasts sent within this app's
        // process with this action reach the receiver.
        broadcastManager.registerReceiver(receiver, new IntentFilter("com.yxy_yw.family.warning"));
    }

    private void showWarningMarkers(String latitude, String longitude, Bundle bundle) {
        // The null check covers warning results that arrive before initMap has run, for example
        // while permission is still pending.
        if (mBaiduMap != null && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            View mark = View.inflate(mContext, R.layout.map_marker_warning_view, null);
            ImageView view = (ImageView) mark.findViewById(R.id.iv_warning);
            log.e("FFshowWarningMarkers");

            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            //构建Marker图标
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark));
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions options = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmapDescriptor)
                    .extraInfo(bundle)
                    .zIndex(2);
            //在地图上添加Marker，并显示
            mWarningOverlays.add(mBaiduMap.addOverlay(options));
        }
    }

    /**
     * Builds the category grid cells from gridImg and gridText by position. A recycled convertView
     * is reused rather than inflated again.
     */
    private class GridMenuAdapter extends BaseAdapter {
        private Context context;

        public GridMenuAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return gridImg == null ? 0 : gridImg.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_chef_grid_menu, parent, false);
            }
            ((ImageView) SuperViewHolder.get(convertView, R.id.grid_img))
                    .setImageResource(gridImg[position]);
            ((TextView) SuperViewHolder.get(convertView, R.id.grid_text))
                    .setText(gridText[position]);
            return convertView;
        }
    }


    public interface CategoryViewClickListener {
        void onCategoryView(int categoryViewType);
    }
}
