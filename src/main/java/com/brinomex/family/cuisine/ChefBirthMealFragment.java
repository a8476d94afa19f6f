/*
 * Map fragment for the breakfast service. It shows the user's location, a circle around it,
 * markers for in-service chefs, and animated warning markers. Startup asks for location
 * permissions on API 23+, then initMap creates the Baidu map and the location wrapper, whose fixes
 * arrive at onLocResult. Each fix, each un-hide, each local broadcast and each publish/cancel
 * result runs the same sequence: clear the map, redraw the circle, request the chef list, then
 * request the warning list. The two presenter callbacks only add markers, so they depend on that
 * clear having happened first.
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
import android.support.annotation.ColorRes;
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
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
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
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.ChefPersonCenterActivity;
import com.brinomex.yw.main.home.UploadMenusActivity;
import com.brinomex.yw.main.task.CloseServicePreseter;
import com.brinomex.yw.main.task.StartServicePreseter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class ChefBirthMealFragment extends BaseFragment implements BaiduLocationWrapper.ILocationResult, BaiduMap.OnMarkerClickListener, IServiceChefView, GetUserWarningListPresenter.IUserWarningListView, IOkBaseView {
    @ViewInject(R.id.btn_publish_service)
    private Button btn_publish_service;
    @ViewInject(R.id.mapView3)
    private MapView mMap;
    @ViewInject(R.id.more_chef)
    private TextView more_chef;
    private int identity = 2;

    /**
     * Ties the requestPermissions call in showContacts to its case in onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求

    private BaiduMap mBaiduMap;
    private BaiduLocationWrapper mLocWrapper;
    private float mCurrentAccracy;
    private int mCurrentDirection = 0;
    /**
     * Stay 0.0 until the first location fix, so any request, circle or "more chef" screen opened
     * before then uses 0.0, 0.0.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private MyLocationData locData;

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_common_chef;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideSwipeRefreshLayout();
        refresh();
        // Runtime permission checks exist only from Marshmallow on; earlier versions grant at
        // install, so the map starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showContacts();
        } else {
            mapPermission = true;
            initMap();
        }
        // Paired with the unregisterReceiver call in onDestroy.
        registerBroadcast();
    }

    /**
     * Non-chefs keep the button text from the layout; for chefs the label tracks the cached
     * in-service flag.
     */
    private void refresh() {
        more_chef.setVisibility(View.GONE);
        if (UserCache.getIsChef()) {
            btn_publish_service.setText(UserCache.getUserIsService() ? "取消服务" : "发布服务");
        }
    }

    public static ChefBirthMealFragment newInstance() {
        return new ChefBirthMealFragment();
    }

    /**
     * Set by the permission checks, and true on the pre-M path. setMapStatus moves the
     * camera only when it is true.
     */
    boolean mapPermission = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view redraws from the current coordinates without waiting for a new
        // fix.
        if (!hidden) {
            cleaMarkers();
            refreshServiceData();
            getWarningList();
        }
    }

    /**
     * Runs on any local broadcast matching the filter built in registerBroadcast.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cleaMarkers();
            refreshServiceData();
            getWarningList();
        }
    };

    @Event({R.id.btn_publish_service, R.id.btn_upload_menu})
    private void onButtomClick(View view) {
        // Both buttons send a logged-out user to login first.
        if (!UserCache.getLoginState()) {
            UIUtils.openActivityForResult(getActivity(), LoginActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.btn_publish_service://发布/取消服务服务
                    // Chefs toggle their service state; the presenter answers through onResult,
                    // which flips the cached flag.
                    if (UserCache.getIsChef()) {
                        if (UserCache.getUserIsService()) {
                            CloseServicePreseter closeServicePreseter = new CloseServicePreseter(this);
                            closeServicePreseter.GET(getClass(), "", true);
                        } else {
                            StartServicePreseter startServicePreseter = new StartServicePreseter(this);
                            startServicePreseter.GET(getClass(), "", true);
                        }
                    } else {
                        // Non-chefs are sent to the chef application screen with chef_apply set to
                        // 2.
                        Bundle bundle = new Bundle();
                        bundle.putInt("chef_apply", 2);
                        UIUtils.openActivity(mContext, ChefApplyActivity.class, bundle);
                        ShowInfo("你暂时不是厨师，请注册成为厨师");
                    }
                    break;
                case R.id.btn_upload_menu://上传自己的早餐
                    UIUtils.openActivityForResult(mContext, UploadMenusActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    @Event(R.id.more_chef)
    private void moreClick(View v) {
        Bundle bundle = new Bundle();
        // Passes the last known coordinates, which are 0.0 before any fix.
        bundle.putDouble("lat", mCurrentLat);
        bundle.putDouble("lon", mCurrentLon);
        bundle.putBoolean("common_profession", false);
        UIUtils.openActivity(mContext, MoreChefActivity.class, bundle);
    }

    private void refreshServiceData() {
        // Asks for a single page of up to 1000 chefs near the current point. The coordinates go
        // through DecimalPointUtils.parse with 6 before being sent as strings.
        FamilyServiceRequest req = new FamilyServiceRequest();
        req.setPage(1);
        req.setLimit(1000);
        req.setLatitude(String.valueOf(DecimalPointUtils.parse(mCurrentLat, 6)));
        req.setLongitude(String.valueOf(DecimalPointUtils.parse(mCurrentLon, 6)));
        req.setType(false);//服务类型,	false 早餐    true 年夜饭
        ServiceChefListPresenter serviceChefPresenter = new ServiceChefListPresenter(this);
        serviceChefPresenter.POST(getClass(), req, true);
    }

    @Override
    public void onServiceChefList(List<Chef> chefs) {
        // Adds markers without clearing, so callers clear the map before requesting.
        hideLoading();
        showChefMarkers(chefs);
    }

    @Override
    public void onServiceChefListFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    /**
     * 发布/取消服务页面刷新
     */
    @Override
    public void onResult(String tag, String msg, boolean rs) {
        // The map reloads whether or not the call succeeded. Only a success flips the cached
        // service flag and relabels the button: for example, a successful cancel while serving
        // sets the flag to false and shows "发布服务".
        hideLoading();
        ShowInfo(msg);
        cleaMarkers();
        refreshServiceData();
        getWarningList();
        if (rs) {
            UserCache.setUserIsService(!UserCache.getUserIsService());
            btn_publish_service.setText(UserCache.getUserIsService() ? "取消服务" : "发布服务");
        }
    }

    /**
     * android 6.0 以上需要动态申请权限
     */
    public void showContacts() {
        // Missing any one of the three permissions triggers a request for all three; the answer
        // arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mapPermission = false;
            ShowInfo("没有权限,请手动开启定位权限");
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
        } else {
            mapPermission = true;
            initMap();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE://定位权限回调
                //权限通过
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//权限申请成功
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
     * mBaiduMap stays null until this runs, which is why cleaMarkers and both marker methods check
     * for null. The location wrapper is created last, so no fix can arrive before the map is
     * configured.
     */
    private void initMap() {
        mBaiduMap = mMap.getMap();
        mMap.showZoomControls(false);
        //设置地图Marker覆盖物点击事件监听者
        mBaiduMap.setOnMarkerClickListener(this);
        //设置指南针
        mBaiduMap.setCompassEnable(false);
        //设置缩放级别
        mBaiduMap.setMaxAndMinZoomLevel(21f, 12f);
        //UI设置类
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        //是否支持旋转手势 :true支持，false不支持
        uiSettings.setRotateGesturesEnabled(false);
        //是否支持俯视手势 :true支持，false不支持
        uiSettings.setOverlookingGesturesEnabled(false);
        //是否显示指南针: true显示， false不显示
        uiSettings.setCompassEnabled(false);
        //开启定位图层 “我的位置
        mBaiduMap.setMyLocationEnabled(true);
        //定位初始化
        mLocWrapper = new BaiduLocationWrapper(getActivity(), this);
    }

    // 定位结果回调
    @Override
    public void onLocResult(BDLocation location) {
        // Drops the fix when there is no location, when the map view has been released in
        // onDestroy, or when hidden is set.
        if (location == null || mMap == null || hidden) return;
        mCurrentLat = location.getLatitude();
        mCurrentLon = location.getLongitude();
        mCurrentAccracy = location.getRadius();
        Address address = location.getAddress();
        // Caches the position and address as strings in UserCache for other screens.
        UserCache.setLatitude(String.valueOf(mCurrentLat));
        UserCache.setLongitude(String.valueOf(mCurrentLon));
        UserCache.setAddress(String.valueOf(address.address));
        // Direction is always 0, since mCurrentDirection is never changed here.
        locData = new MyLocationData.Builder().accuracy(mCurrentAccracy).direction(mCurrentDirection).latitude(mCurrentLat).longitude(mCurrentLon).build();
        mBaiduMap.setMyLocationData(locData);
        setMapStatus();
        cleaMarkers();
        refreshServiceData();
        getWarningList();
    }

    /**
     * The camera moves only with permission granted; without it the location dot and reload still
     * happen.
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

    private void painCircle() {
        LatLng llCircle = new LatLng(mCurrentLat, mCurrentLon);
        // Both colours share the same RGB; the stroke's alpha byte 0x40 is higher than the fill's
        // 0x26, so the outline is less transparent than the fill.
        OverlayOptions ooCircle = new CircleOptions().fillColor(0x2605931E)
                .center(llCircle).stroke(new Stroke(3, 0x4005931E))
                .radius(2000);
        mBaiduMap.addOverlay(ooCircle);
    }

    @Override
    public void onDestroy() {
        if (mLocWrapper != null) {
            mLocWrapper.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
        mMap.onDestroy();
        mMap = null;
        super.onDestroy();
    }

    private void cleaMarkers() {
        if (mBaiduMap == null) {
            return;
        }
        // clear removes every overlay, including the circle, so the circle is redrawn right after.
        mBaiduMap.clear();
        painCircle();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Chef bundles never set "is_warning", so getBoolean returns false for them and they open
        // the chef page; only warning markers carry true. Returning false leaves the SDK's default
        // click handling in place.
        Bundle extraInfo = marker.getExtraInfo();
        extraInfo.putInt("identify", 2);
        if (extraInfo.getBoolean("is_warning")) {
            UIUtils.openActivity(mContext, WarningInfoActivity.class, extraInfo);
        } else {
            UIUtils.openActivity(mContext, ChefPersonCenterActivity.class, marker.getExtraInfo());
        }
        return false;
    }

    @Override
    public void onResume() {
        // Forwards the fragment lifecycle to the MapView, which the Baidu SDK requires.
        mMap.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMap.onPause();
        super.onPause();
    }

    private void showChefMarkers(List<Chef> chefs) {
        // Chefs not in service are skipped. The id is copied from chefId before the chef is put
        // into the marker's bundle.
        for (Chef chef : chefs) {//遍历厨师列表显示到地图上
            if (chef.getInService()){
                String latitude = chef.getLatitude();
                String longitude = chef.getLongitude();
                Bundle bundle = new Bundle();
                chef.setId(chef.getChefId());
                bundle.putSerializable("chef", chef);
                showMarkers(latitude, longitude, chef.getChefCuisineName(), chef.getSex(), bundle);
            }
        }
    }

    private void showMarkers(String latitude, String longitude, String name, String sex, Bundle bundle) {
        // Chefs with an empty latitude or longitude get no marker, nor does anything before the
        // map exists; Double.valueOf expects numeric text.
        if (mBaiduMap != null && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            View mark = View.inflate(mContext, R.layout.map_marker_view, null);
            TextView content = (TextView) mark.findViewById(R.id.mark_text);
            if (!TextUtils.isEmpty(name)) {
                // Only the first character is shown, e.g. "Chef" becomes "C"; a one-character name
                // is used as is.
                content.setText(name.length() > 1 ? name.substring(0, 1) : name);
            }
            // For "女" the hor_line view is shown on the marker.
            if (!TextUtils.isEmpty(sex) && "女".equals(sex)) {
                mark.findViewById(R.id.hor_line).setVisibility(View.VISIBLE);
            }
            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));//构建Marker图标
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark));
            // zIndex 2 keeps chef markers above the warning markers, which use 0.
            OverlayOptions options = new MarkerOptions().position(latLng).icon(bitmapDescriptor).extraInfo(bundle).zIndex(2);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(options);
        }
    }

    /**
     * Marker位置左上角角标
     * @param name  名称
     * @param sex   性别
     * @param color 背景颜色
     */
    private BitmapDescriptor getBitmapDescriptor(String name, String sex,@ColorRes int color) {
        View mark = View.inflate(mContext, R.layout.map_marker_view, null);
        ImageView background = (ImageView) mark.findViewById(R.id.background);
        background.setBackgroundColor(getResources().getColor(color));
        TextView content = (TextView) mark.findViewById(R.id.mark_text);
        if (!TextUtils.isEmpty(name)) {
            content.setText(name.length() > 1 ? name.substring(0, 1) : name);
        }
        if (!TextUtils.isEmpty(sex) && "女".equals(sex)) {
            mark.findViewById(R.id.hor_line).setVisibility(View.VISIBLE);
        }
        background.setBackgroundColor(getResources().getColor(color));
        return BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Release_Required reloads the warning list; any other result is ignored.
        if (resultCode == Constants.ReturnCode.Release_Required) {
            getWarningList();
        }
    }

    /**
     * 获取用户告警信息
     * 附加获取所有告警信息
     */
    public void getWarningList() {
        GetUserWarningInfoRequest vo = new GetUserWarningInfoRequest();
        // Requests warnings with status 0.
        vo.setStatus(0);
        GetUserWarningListPresenter mGetUserWarningListPresenter = new GetUserWarningListPresenter(this);
        mGetUserWarningListPresenter.POST(getClass(), vo, true);
    }

    /**
     * 告警列表获取成功回调
     *
     * @param userWarningList 告警列表
     */
    @Override
    public void getUserWarningListSuccess(List<UserWarningInfoBean> userWarningList) {
        hideLoading();
        // Each warning becomes a marker labelled with the time elapsed since its alarmstarttime.
        // Its bundle is flagged is_warning so onMarkerClick opens WarningInfoActivity.
        for (int i = 0; i < userWarningList.size(); i++) {
            UserWarningInfoBean warningInfoBean = userWarningList.get(i);
            String latitude = warningInfoBean.getLatitude();
            String longitude = warningInfoBean.getLongitude();
            String alarmstarttime = userWarningList.get(i).getAlarmstarttime();//告警开始时间

            Bundle bundle = new Bundle();
            bundle.putSerializable("warning_user_info", warningInfoBean);
            bundle.putBoolean("is_warning", true);

            String stringTime = DateTimeUtils.getStringTime(DateTimeUtils.timeDifference(alarmstarttime, DateTimeUtils.getCurrentTime()), false);
            showWarningMarkers( latitude, longitude, stringTime, bundle);
        }
    }

    @Override
    public void getUserWarningListFailure(String error) {
        hideLoading();
        ShowInfo(error);
    }

    private void registerBroadcast() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
        // Only broadcasts with exactly this action string trigger the receiver.
        IntentFilter filter = new IntentFilter("com.yxy_yw.family.warning");
        broadcastManager.registerReceiver(receiver, filter);
    }

    private void showWarningMarkers(String latitude, String longitude, String times, Bundle bundle) {
        // Warnings with an empty coordinate are skipped, and so is everything before the map exists.
        if (mBaiduMap != null && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            // Two layouts share the same time label and become the frames of one marker. icons()
            // cycles them, and period(30) sets how often the frame changes.
            View mark = View.inflate(mContext, R.layout.map_marker_warning_view, null);
            View mark2 = View.inflate(mContext, R.layout.map_marker_warning_view_gif, null);
            TextView tv_time = (TextView) mark.findViewById(R.id.tv_time);
            TextView tv_time2 = (TextView) mark2.findViewById(R.id.tv_time);
            tv_time.setText(times);
            tv_time2.setText(times);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark));
            BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark2));
            ArrayList<BitmapDescriptor> giflist = new ArrayList<>();//定义一个BitmapDescriptor集合
            giflist.add(bitmapDescriptor);//添加之前显示的静态的bitmapDescriptor
            giflist.add(bitmapDescriptor2);//添加之后显示的静态的bitmapDescriptor

            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));//构建Marker图标
            OverlayOptions options = new MarkerOptions().position(latLng).icons(giflist).extraInfo(bundle).zIndex(0).period(30);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(options);
        }
    }
}
