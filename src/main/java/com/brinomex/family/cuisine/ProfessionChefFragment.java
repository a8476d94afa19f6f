/*
 * Shows a Baidu map centred on the device's location, with markers for professional chefs
 * currently offering service and animated markers for open user alarms, and lets a logged-in
 * professional chef switch their own service on or off. Start-up checks location permission and
 * then runs initMap, which creates a BaiduLocationWrapper that reports fixes to onLocResult. Each
 * fix stores the coordinates in fields and UserCache, recentres the map, and runs the trio
 * cleaMarkers, refreshServiceData, getWarningList. The same trio runs when the fragment is shown
 * again, after a service toggle, and on a local warning broadcast. Each marker carries a Bundle
 * that onMarkerClick uses to choose the screen to open.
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
import android.support.annotation.DrawableRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.support.map.BaiduLocationWrapper;
import com.support.map.DecimalPointUtils;
import com.support.map.ViewUtils;
import com.brinomex.family.cuisine.chef.ChefApplyActivity;
import com.brinomex.family.cuisine.chef.MoreChefActivity;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.page.FamilyServiceRequest;
import com.brinomex.family.cuisine.service.IServiceChefView;
import com.brinomex.family.cuisine.service.ServiceChefListPresenter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.DateTimeUtils;
import com.brinomex.mall.utils.log;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.ChefPersonCenterActivity;
import com.brinomex.yw.main.home.UploadMenusActivity;
import com.brinomex.yw.main.task.CloseServicePreseter;
import com.brinomex.yw.main.task.MapSearchActivity;
import com.brinomex.yw.main.task.StartServicePreseter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Presenters are built with this fragment as their view, so chef-list, warning-list,
 * service-toggle and location results all come back through the callbacks below.
 */
public class ProfessionChefFragment extends BaseFragment implements BaiduLocationWrapper.ILocationResult,
        BaiduMap.OnMarkerClickListener, IServiceChefView
        , GetUserWarningListPresenter.IUserWarningListView, IOkBaseView {

    /**
     * Injected by xUtils; its lifecycle is forwarded by hand in onResume, onPause and onDestroy.
     */
    @ViewInject(R.id.mapView4)
    private TextureMapView mMap;

    @ViewInject(R.id.btn_publish_service)
    private Button btn_publish_service;

    /**
     * Assigned only in initMap, so it stays null if location permission is never granted;
     * onDestroy checks for that.
     */
    private BaiduLocationWrapper mLocWrapper;
    private float mCurrentAccracy;
    /**
     * Never changed from 0, so the location dot is always drawn with direction 0.
     */
    private int mCurrentDirection = 0;
    /**
     * Coordinates stay 0.0 until the first fix arrives, and any request sent before then, such as
     * from onHiddenChanged or moreClick, carries 0.0.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private BaiduMap mBaiduMap;
    private MyLocationData locData;

    /**
     * Request code sent with requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求
    private int identity = 2;

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_profession_chef;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideSwipeRefreshLayout();
        registerBroadcast();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            showContacts();
        } else {
            mapPermission = true;
            initMap();
        }

        // The label is synced only for chef type 1; other users keep the layout's default text.
        if (UserCache.getIsChef() && UserCache.getChefType() == 1) {//专业厨师修改按钮状态
            btn_publish_service.setText(UserCache.getUserIsService() ? "取消服务" : "发布服务");
        }
    }

    public static ProfessionChefFragment newInstance() {
        return new ProfessionChefFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads using the last stored coordinates; it does not wait for a new location fix.
        if (!hidden) {//fragment不隐藏的时候,刷新数据
            cleaMarkers();//清空地图
            refreshServiceData();
            getWarningList();
        }
    }

    @Event(value = {R.id.btn_publish_service, R.id.btn_upload_menu, R.id.tv_map_search})
    private void onButtomClick(View view) {
        // While logged out, all three buttons open the login screen instead of their own action.
        if (!UserCache.getLoginState()) {//未登录
            UIUtils.openActivityForResult(getActivity(), LoginActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.btn_publish_service://发布服务
                    if (UserCache.getIsChef()) {//已登录已经是厨师了
                        if (UserCache.getChefType() == 1) {//专业厨师
                            if (UserCache.getUserIsService()) {//取消服务
                                // Both presenters report back through onResult, which flips the
                                // cached service flag on success.
                                new CloseServicePreseter(this).GET(getClass(), "", true);
                            } else {//发布服务
                                new StartServicePreseter(this).GET(getClass(), "", true);
                            }
                        } else {//普通厨师
                            ShowInfo("你是普通厨师，请前往普通厨师页面");
                        }

                    } else {//申请厨师
                        Bundle bundle = new Bundle();
                        // Marks the apply screen as opened from this page, then explains why the
                        // user was redirected.
                        bundle.putInt("chef_apply", 1);
                        UIUtils.openActivity(mContext, ChefApplyActivity.class, bundle);
                        ShowInfo("你暂时不是厨师，请注册成为厨师");
                    }

                    break;
                case R.id.btn_upload_menu://菜谱
                    UIUtils.openActivityForResult(mContext, UploadMenusActivity.class);
                    break;
                case R.id.tv_map_search://搜索
                    // When an activity returns result code 101, onActivityResult reads "lat" and
                    // "lon" from its data and recentres the map.
                    UIUtils.openActivityForResult(this, MapSearchActivity.class,new Bundle());
                    break;
            }
        }
    }

    /**
     * Passes the current coordinates to the more-chefs list; these are 0.0 before the first fix.
     */
    @Event(value = {R.id.back})
    //更多厨师
    private void moreClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", mCurrentLat);
        bundle.putDouble("lon", mCurrentLon);
        bundle.putBoolean("common_profession", true);
        UIUtils.openActivity(mContext, MoreChefActivity.class, bundle);
    }

    //请求服务厨师数据
    private void refreshServiceData() {
        FamilyServiceRequest req = new FamilyServiceRequest();
        // Asks for page 1 with a limit of 1000, so all results are fetched in a single call and
        // drawn together.
        req.setPage(1);
        req.setLimit(1000);
        // The coordinates go through DecimalPointUtils.parse with 6 as the digit argument before
        // they are sent as strings.
        req.setLatitude(String.valueOf(DecimalPointUtils.parse(mCurrentLat, 6)));
        req.setLongitude(String.valueOf(DecimalPointUtils.parse(mCurrentLon, 6)));
        req.setType(true);
        // The reply arrives in onServiceChefList or onServiceChefListFail.
        new ServiceChefListPresenter(this).POST(getClass(), req, true);
    }

    @Override
    public void onServiceChefList(List<Chef> chefs) {
        hideLoading();
        // Markers are added on top of whatever is already drawn; callers clear the map first so
        // that chefs are not drawn twice.
        showChefMarkers(chefs);
    }

    @Override
    public void onServiceChefListFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    /**
     * Shared callback for CloseServicePreseter and StartServicePreseter. The map reloads whether or
     * not the call succeeded; only on success are the cached service flag and the label flipped.
     */
    @Override
    public void onResult(String tag, String msg, boolean rs) {
        hideLoading();
        ShowInfo(msg);
        cleaMarkers();//清空地图
        refreshServiceData();
        getWarningList();
        if (rs) {
            // The cached flag is flipped rather than read from the response, so the label stays
            // correct only if the cache matched the server before the call.
            UserCache.setUserIsService(!UserCache.getUserIsService());
            btn_publish_service.setText(UserCache.getUserIsService() ? "取消服务" : "发布服务");
        }
    }


    /**
     * 6.0动态权限，检查并请求定位权限
     */
    public void showContacts() {
        //检查是否开启定位权限
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // All three permissions are already held, so the map is set up at once.
            mapPermission = true;
            initMap();
        } else {//未开启，请求定位权限
            mapPermission = false;
            ShowInfo("没有权限,请手动开启定位权限");
            // The fragment's own requestPermissions is used, so the answer arrives in this
            // fragment's onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // Only the first result is checked, which is ACCESS_COARSE_LOCATION in the order
                // requested above.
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

    private void initMap() {
        mBaiduMap = mMap.getMap();
        mMap.showZoomControls(false);
        // Marker taps are sent to onMarkerClick, which reads each marker's extraInfo bundle.
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setCompassEnable(false);
        // Limits zoom to 12 through 21; the level 16 that setMapStatus uses falls inside this
        // range.
        mBaiduMap.setMaxAndMinZoomLevel(21, 12);

        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);

        mBaiduMap.setMyLocationEnabled(true);
        // This fragment is passed as the callback, so fixes and failures arrive in onLocResult and
        // onLocFail.
        mLocWrapper = new BaiduLocationWrapper(getActivity(), this);
    }

    @Override
    public void onLocResult(BDLocation location) {
        // Fixes are dropped after onDestroy has cleared mMap and while the hidden flag is set, so
        // a hidden fragment does not reload.
        if (location == null || mMap == null || hidden) {
            return;
        }
        mCurrentLat = location.getLatitude();
        mCurrentLon = location.getLongitude();
        mCurrentAccracy = location.getRadius();

        Address address = location.getAddress();

        // The fix is saved to UserCache as strings, for example 39.9 becomes "39.9".
        UserCache.setLatitude(String.valueOf(mCurrentLat));
        UserCache.setLongitude(String.valueOf(mCurrentLon));
        UserCache.setAddress(String.valueOf(address.address));

        locData = new MyLocationData.Builder()
                .accuracy(mCurrentAccracy)
                .direction(mCurrentDirection)
                .latitude(mCurrentLat)
                .longitude(mCurrentLon)
                .build();
        mBaiduMap.setMyLocationData(locData);
        // Recentres at zoom 16, then clears the map and redraws the circle, chefs and warnings
        // around the new point.
        setMapStatus(16, mCurrentLat, mCurrentLon);
        cleaMarkers();//清空地图
        refreshServiceData();
        getWarningList();
    }

    /**
     * Centres the map on the given point at the given zoom and places the icon_gcoding pin there.
     * It does nothing until a permission path has set mapPermission, which also guards against
     * mBaiduMap still being null.
     */
    private void setMapStatus(float zoom, double currentLat, double currentLon) {
        if (mapPermission) {
            LatLng ll = new LatLng(currentLat, currentLon);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(zoom);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
            MarkerOptions ooA = new MarkerOptions().position(ll).icon(bitmapDescriptor);
            mBaiduMap.addOverlay(ooA);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    public void onLocFail() {
        ShowInfo("定位失败");
    }

    private void painCircle() {
        LatLng llCircle = new LatLng(mCurrentLat, mCurrentLon);
        // Draws a circle of radius 2000 around the stored position. The fill and the 3-wide stroke
        // share one RGB value, and the fill's lower alpha byte (0x26 against 0x40) makes it more
        // transparent than the edge.
        OverlayOptions ooCircle = new CircleOptions().fillColor(0x2605931E).center(llCircle)
                .stroke(new Stroke(3, 0x4005931E)).radius(2000);
        mBaiduMap.addOverlay(ooCircle);
    }


    @Override
    public void onDestroy() {
        // Pairs with registerBroadcast in initSuccessView; without it the receiver would keep
        // triggering reloads after the fragment is gone.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
        if (mLocWrapper != null) {
            // 关闭定位
            mLocWrapper.stop();
        }

        // 关闭定位图层
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }

        // Clearing mMap afterwards makes any later onLocResult return early.
        mMap.onDestroy();
        mMap = null;
        super.onDestroy();
    }

    //清空已删除的覆盖物图层
    private void cleaMarkers() {
        // Removes every overlay, including the location pin from setMapStatus, and then redraws
        // the circle. mBaiduMap is assigned only in initMap, so nothing is done before it runs.
        if (mBaiduMap == null) {
            return;
        }
        mBaiduMap.clear();
        painCircle();//画覆盖物
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo != null) {
            // Adds "identify" to the marker's own bundle, so the entry stays on that marker for
            // later taps.
            extraInfo.putInt("identify", 1);
            // Warning markers carry "is_warning" = true; chef bundles lack the key, so getBoolean
            // returns false and the chef profile opens.
            if (extraInfo.getBoolean("is_warning")) {
                UIUtils.openActivity(mContext, WarningInfoActivity.class, extraInfo);
            } else {
                UIUtils.openActivity(mContext, ChefPersonCenterActivity.class, marker.getExtraInfo());
            }
        }
        return false;
    }

    //地图创建时重写生命周期
    @Override
    public void onResume() {
        // TextureMapView must be told about resume and pause, or the map does not render
        // correctly.
        mMap.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMap.onPause();
        super.onPause();
    }


    /**
     * Set only by the permission paths and read by setMapStatus, which does nothing until it is
     * true.
     */
    boolean mapPermission = false;

    //显示服务人员标记
    private void showChefMarkers(List<Chef> chefs) {
        for (Chef chef : chefs) {
            String latitude = chef.getLatitude();
            String longitude = chef.getLongitude();
            Bundle bundle = new Bundle();
            // Copies chefId into id before the chef is serialised, so the profile screen gets the
            // id from the bundle.
            chef.setId(chef.getChefId());
            bundle.putSerializable("chef", chef);
            showMarkers(latitude, longitude, chef.getChefCuisineName(), chef.getSex(), setMarkerBackground(chef.getChefGrade()), bundle);
        }
    }

    private void showMarkers(String latitude, String longitude, String name, String
            sex, @DrawableRes int color, Bundle
                                     bundle) {
        // Chefs with an empty latitude or longitude are skipped, as are all chefs if the map was
        // never set up.
        if (mBaiduMap != null && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            //根据经纬度创建覆盖物点，且设置其图层为2层
            View mark = View.inflate(mContext, R.layout.map_marker_view, null);
            ImageView background = (ImageView) mark.findViewById(R.id.background);
            TextView content = (TextView) mark.findViewById(R.id.mark_text);
            background.setBackgroundResource(color);
            if (!TextUtils.isEmpty(name)) {
                // Only the first character is shown, so a two-character name keeps just its first
                // character.
                content.setText(name.length() > 1 ? name.substring(0, 1) : name);
            }
            // The extra line is shown only when sex is exactly "女".
            if (!TextUtils.isEmpty(sex) && "女".equals(sex)) {
                mark.findViewById(R.id.hor_line).setVisibility(View.VISIBLE);
            }
            // Non-numeric coordinate strings make Double.valueOf throw NumberFormatException here.
            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark));
            // zIndex 2 puts chef markers above warning markers, which use 0.
            OverlayOptions options = new MarkerOptions().position(latLng).icon(bitmapDescriptor).extraInfo(bundle).zIndex(2);
            mBaiduMap.addOverlay(options);
        }
    }

    @DrawableRes
    private int setMarkerBackground(int levelupRule) {
        int drawable = R.drawable.bg_circle_app_mirror_color;
        switch (levelupRule) {
            case 0:
                drawable = R.drawable.bg_circle_app_mirror_color10;
                break;
            case 1:
                drawable = R.drawable.bg_circle_app_mirror_color11;
                break;
            case 2:
                drawable = R.drawable.bg_circle_app_mirror_color12;
                break;
        }
        return drawable;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        log.e(getClass().getSimpleName());
        // These are result codes, not request codes. Any started activity that returns
        // Release_Required or 101 triggers these branches.
        if (resultCode == Constants.ReturnCode.Release_Required) {//发布过警报就刷新界面
            getWarningList();
        } else if (101 == resultCode) {//定位到指定位置
            String lat = data.getStringExtra("lat");
            String lon = data.getStringExtra("lon");
            log.e("lat:" + lat + ",lon:" + lon);
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
                // This only moves the camera and adds a pin; the stored coordinates and the chef
                // list stay unchanged.
                setMapStatus(16, Double.parseDouble(lat), Double.parseDouble(lon));
            }
        }
    }

    //获取用户报警信息
    public void getWarningList() {
        GetUserWarningInfoRequest vo = new GetUserWarningInfoRequest();
        // Requests warnings with status 0; the reply comes back in getUserWarningListSuccess or
        // getUserWarningListFailure.
        vo.setStatus(0);
        new GetUserWarningListPresenter(this).POST(getClass(), vo, true);
    }

    private void registerBroadcast() {
        log.e("注册广播警报");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
        // Any local broadcast with this action clears the map and reloads both chefs and warnings.
        broadcastManager.registerReceiver(receiver, new IntentFilter("com.yxy_yw.family.warning"));
    }

    /**
     * The receiver is created with the fragment, so it exists for both registering and
     * unregistering.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cleaMarkers();//清空地图
            refreshServiceData();
            getWarningList();
        }
    };

    //获取用户报警信息列表回调
    @Override
    public void getUserWarningListSuccess(List<UserWarningInfoBean> userWarningList) {
        hideLoading();
        for (int i = 0; i < userWarningList.size(); i++) {
            String latitude = userWarningList.get(i).getLatitude();
            String longitude = userWarningList.get(i).getLongitude();
            String alarmstarttime = userWarningList.get(i).getAlarmstarttime();
            Bundle bundle = new Bundle();
            bundle.putSerializable("warning_user_info", userWarningList.get(i)); //报警信息
            bundle.putBoolean("is_warning", true);

            // Turns the time from alarmstarttime until now into display text for the marker label.
            String stringTime = DateTimeUtils.getStringTime(DateTimeUtils.timeDifference(alarmstarttime, DateTimeUtils.getCurrentTime()), false);
            log.e(stringTime);
            showWarningMarkers(latitude, longitude, stringTime, bundle);
        }
    }

    @Override
    public void getUserWarningListFailure(String error) {
        hideLoading();
        ShowInfo(error);
    }

    //显示警报人员标记
    private void showWarningMarkers(String latitude, String longitude, String times, Bundle
            bundle) {
        if (mBaiduMap != null && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            //根据经纬度创建覆盖物点，且设置其图层为0层
            View mark = View.inflate(mContext, R.layout.map_marker_warning_view, null);
            // Both layouts show the same elapsed time and are turned into two bitmaps, which the
            // marker shows in turn as animation frames.
            View mark2 = View.inflate(mContext, R.layout.map_marker_warning_view_gif, null);
            TextView tv_time = (TextView) mark.findViewById(R.id.tv_time);
            TextView tv_time2 = (TextView) mark2.findViewById(R.id.tv_time);
            tv_time.setText(times);
            tv_time2.setText(times);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark));
            BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark2));
            ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
            giflist.add(bitmapDescriptor);
            giflist.add(bitmapDescriptor2);

            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            // period(30) sets how fast the two frames alternate, and zIndex 0 keeps warning
            // markers below chef markers.
            OverlayOptions options = new MarkerOptions().position(latLng).icons(giflist).extraInfo(bundle).zIndex(0).period(30);
            mBaiduMap.addOverlay(options);
        }
    }

}
