/*
 * Shows a Baidu map centred on the device, with chefs currently in service and the user's open
 * warnings drawn as markers, and lets a common chef turn their own service on or off.
 * initSuccessView checks location permissions, then initMap creates the map and a
 * BaiduLocationWrapper whose onLocResult stores the fix in mCurrentLat/mCurrentLon and UserCache
 * and recentres the map. Each fix also starts the same reload cycle: cleaMarkers wipes every
 * overlay and repaints the circle, then refreshServiceData and getWarningList post requests whose
 * callbacks add chef and warning markers. That cycle also runs when the fragment becomes visible,
 * on the local warning broadcast and after a service toggle. mBaiduMap stays null until initMap
 * runs, so the overlay helpers check it before drawing.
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
 * Receives location fixes, marker taps, the chef list, the warning list and generic request
 * results; every callback ends in either a toast or a change to the map overlays.
 */
public class CommonChefFragment extends BaseFragment implements BaiduLocationWrapper.ILocationResult,BaiduMap.OnMarkerClickListener, IServiceChefView,GetUserWarningListPresenter.IUserWarningListView ,IOkBaseView {
    @ViewInject(R.id.mapView3)
    private MapView mMap;
    private BaiduMap mBaiduMap;
    private BaiduLocationWrapper mLocWrapper;
    /**
     * Set here and not read anywhere in this class.
     */
    private int identity = 2;
    @ViewInject(R.id.btn_publish_service)
    private Button btn_publish_service;

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_common_chef;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // The label is set before the map exists, because the button does not depend on location.
        hideSwipeRefreshLayout();
        refresh();
        // From API 23 location access is a runtime permission, so the map waits for showContacts.
        // Older releases grant it at install, so the map is created at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showContacts();
        } else {
            mapPermission = true;
            initMap();
        }
        // Registered here and unregistered in onDestroy against the same receiver field.
        registerBroadcast();
    }

    /**
     * Only a chef whose UserCache chef type is 0 gets a service label; the first text is used
     * while UserCache says the user is in service, the second otherwise. Everyone else keeps the
     * label from the layout.
     */
    private void refresh() {
        if (UserCache.getIsChef()) {

            if(UserCache.getChefType()==0){
                btn_publish_service.setText(UserCache.getUserIsService()?"取消服务":"发布服务");
            }
        }
    }

    public static CommonChefFragment newInstance() {
        return new CommonChefFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads both marker sets. Before the first fix the coordinates
        // sent are still 0.0.
        if (!hidden) {
            cleaMarkers();
            refreshServiceData();
            getWarningList();

        }
    }
    @Event({R.id.btn_upload_menu, R.id.tv_map_search,R.id.btn_publish_service})
    private void onButtomClick(View view) {
        // Every button first requires a login; without one the login screen opens and the click is
        // dropped.
        if (!UserCache.getLoginState()) {
            UIUtils.openActivityForResult(getActivity(), LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_map_search:
                // Passing the fragment itself routes the search result back to this fragment's
                // onActivityResult, which reads the code-101 coordinates.
                UIUtils.openActivityForResult(CommonChefFragment.this, MapSearchActivity.class, new Bundle());
                break;
            case R.id.btn_upload_menu:
                UIUtils.openActivityForResult(mContext, UploadMenusActivity.class);
                break;
            case R.id.btn_publish_service:
                if (UserCache.getIsChef()) {

                    if(UserCache.getChefType()==0){
                        // The cached service flag decides which request is sent. The flag itself
                        // only changes in onResult after a successful response.
                        if(UserCache.getUserIsService()){
                            new CloseServicePreseter(CommonChefFragment.this).GET(getClass(), "", true);
                        }else{
                            new StartServicePreseter(CommonChefFragment.this).GET(getClass(), "", true);
                        }
                    }else{
                        // Chefs of any type other than 0 are only shown a message.
                        ShowInfo("你是专业厨师，请前往专业厨师页面");
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // Users who are not chefs are sent to the application screen with chef_apply
                    // set to 0.
                    bundle.putInt("chef_apply",0);
                    UIUtils.openActivity(mContext, ChefApplyActivity.class, bundle);
                    ShowInfo("你暂时不是厨师，请注册成为厨师");
                }
                break;
        }
    }

    @Event(R.id.btn_chef_more)
    private void moreClick(View v) {
        Bundle bundle = new Bundle();
        // The current coordinates are handed to the list screen; before any fix they are 0.0.
        bundle.putDouble("lat",mCurrentLat);
        bundle.putDouble("lon",mCurrentLon);
        bundle.putBoolean("common_profession",false);
        UIUtils.openActivity(mContext, MoreChefActivity.class, bundle);
    }

    /**
     * The last fix, reused by the "more" bundle, the search circle and the service-chef request.
     */
    private MyLocationData locData;
    private float mCurrentAccracy;
    /**
     * Never changed, so the location arrow is always given direction 0.
     */
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;

    /**
     * Asks for page 1 with a limit of 1000, so the chefs near the current coordinates arrive in a
     * single response. The latitude and longitude are formatted with DecimalPointUtils.parse(…, 6)
     * and sent as strings.
     */
    private void refreshServiceData(){
        FamilyServiceRequest req = new FamilyServiceRequest();
        req.setPage(1);
        req.setLimit(1000);
        req.setLatitude(String.valueOf(DecimalPointUtils.parse(mCurrentLat, 6)));
        req.setLongitude(String.valueOf(DecimalPointUtils.parse(mCurrentLon, 6)));
        req.setType(false);
        new ServiceChefListPresenter(this).POST(getClass(), req, true);
    }

    @Override
    public void onServiceChefList(List<Chef> list) {
        hideLoading();
        // Only adds markers; the earlier overlays were cleared by whoever called
        // refreshServiceData.
        showChefMarkers(list);
    }

    @Override
    public void onServiceChefListFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    @Override
    public void onResult(String tag, String message, boolean success) {
        hideLoading();
        ShowInfo(message);
        // The map is rebuilt whether or not the toggle succeeded, so markers follow the server
        // state.
        cleaMarkers();
        refreshServiceData();
        getWarningList();
        // Only when success is true is the cached service flag inverted and the button label set
        // from the new value. The message and the marker reload happen either way.
        if(success){
            UserCache.setUserIsService(!UserCache.getUserIsService());
            btn_publish_service.setText(UserCache.getUserIsService()?"取消服务":"发布服务");
        }
    }

    /**
     * Shared by requestPermissions and onRequestPermissionsResult to match the answer to this
     * request.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//百度定位的requestcode

    /**
     * 动态申请权限
     */
    public void showContacts() {
        // The map is created only when coarse location, fine location and phone state are all
        // granted. If any one is missing, all three are requested together.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            mapPermission = true;
            initMap();
        } else {
            mapPermission = false;
            //不具有获取权限，需要进行权限申请
            ShowInfo("没有权限,请手动开启定位权限");
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // Only the first entry in the result array, coarse location, is checked before the
                // map is created.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mapPermission = true;
                    initMap();
                } else {
                    mapPermission = false;
                    //如果没有允许申请权限，则提示
                    ShowInfo("获取位置权限失败，请手动开启");
                }
                break;
            default:
                break;
        }
    }

    /**
     * setMapStatus does nothing while this is false. Only initSuccessView, showContacts and the
     * permission result set it.
     */
    boolean mapPermission = false;

    /**
     * Must run before any overlay work, because it is the only place mBaiduMap is assigned. Zoom
     * is limited to levels 12 to 21, and the rotate and overlook gestures are turned off. The
     * wrapper created last begins delivering fixes to onLocResult.
     */
    private void initMap() {
        mBaiduMap = mMap.getMap();
        mMap.showZoomControls(false);
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setCompassEnable(false);
        mBaiduMap.setMaxAndMinZoomLevel(21f, 12f);
        //设置地图不能旋转偏转操作
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        mBaiduMap.setMyLocationEnabled(true);
        mLocWrapper = new BaiduLocationWrapper(getActivity(), this);
    }

    @Override
    public void onLocResult(BDLocation bdLocation) {
        // Fixes are ignored once the map view is destroyed or while the fragment is hidden.
        if (bdLocation == null || mMap == null || hidden)
            return;
        mCurrentLat = bdLocation.getLatitude();
        mCurrentLon = bdLocation.getLongitude();
        mCurrentAccracy = bdLocation.getRadius();
        Address address = bdLocation.getAddress();

        UserCache.setLatitude(String.valueOf(mCurrentLat));
        UserCache.setLongitude(String.valueOf(mCurrentLon));
        // address is dereferenced without a check, so a fix must carry an Address.
        UserCache.setAddress(String.valueOf(address.address));
        locData = new MyLocationData.Builder().accuracy(mCurrentAccracy)
                .direction(mCurrentDirection).latitude(mCurrentLat)
                .longitude(mCurrentLon).build();
        // Drives Baidu's own location layer, which setMyLocationEnabled(true) switched on in
        // initMap.
        mBaiduMap.setMyLocationData(locData);
        log.e(mCurrentLat + "," + mCurrentLon);
        // Centres on the fix at zoom 16. cleaMarkers then clears all overlays and reloads both
        // marker sets around the new coordinates.
        setMapStatus(16, mCurrentLat, mCurrentLon);
        cleaMarkers();
        refreshServiceData();
        getWarningList();
    }

    /**
     * Skipped without location permission, which also keeps it away from a null mBaiduMap. When
     * allowed, it animates to the target, drops a plain marker there and then sets the same status
     * directly, so the final camera does not depend on the animation.
     */
    private void setMapStatus(float zoom, double currentLat, double currentLon) {
        if(mapPermission){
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

    /**
     * Draws a 2000 m circle around the last fix, which marks the area the markers cover.
     */
    private void painCircle() {

        LatLng llCircle = new LatLng(mCurrentLat, mCurrentLon);
        OverlayOptions ooCircle = new CircleOptions().fillColor(0x2605931E
        ).center(llCircle).stroke(new Stroke(3, 0x4005931E)).radius(2000);
        mBaiduMap.addOverlay(ooCircle);
    }

    @Override
    public void onDestroy() {
        // Location updates stop first, so no fix reaches onLocResult while the map view is being
        // torn down.
        if (mLocWrapper != null)
            mLocWrapper.stop();
        if (mBaiduMap != null)
            mBaiduMap.setMyLocationEnabled(false);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
        mMap.onDestroy();
        // Nulling the view makes any late onLocResult return early.
        mMap = null;
        super.onDestroy();
    }

    /**
     * Does nothing before initMap. Clearing removes every overlay, the circle included, so the
     * circle is painted again straight away.
     */
    private void cleaMarkers() {
        if (mBaiduMap == null)
            return;
        mBaiduMap.clear();
        painCircle();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Chef and warning markers carry a Bundle. The centre marker from setMapStatus has none,
        // so tapping it does nothing.
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo != null) {
            extraInfo.putInt("identify", 0);
            // Only warning bundles put is_warning; chef bundles lack the key, so getBoolean
            // returns false and they open the chef page.
            boolean is_warning = extraInfo.getBoolean("is_warning");
            if (is_warning) {
                UIUtils.openActivity(mContext, WarningInfoActivity.class,extraInfo);

            } else {
                UIUtils.openActivity(mContext, ChefPersonCenterActivity.class, marker.getExtraInfo());
            }
        }
        // Returning false leaves the tap unconsumed for the map's own handling.
        return false;
    }

    @Override
    public void onResume() {
        // MapView needs the host's resume and pause forwarded to it.
        mMap.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMap.onPause();
        super.onPause();
    }

    private void showChefMarkers(List<Chef> dishThemeList) {
        for (Chef chef : dishThemeList) {
            // Chefs not in service are left off the map.
            if (chef.getInService()==true) {
                String latitude = chef.getLatitude();
                String longitude = chef.getLongitude();
                Bundle bundle = new Bundle();
                // The chef id is copied into id before the object is put into the bundle that the
                // chef page receives.
                chef.setId(chef.getChefId());
                bundle.putSerializable("chef", chef);
                // The marker colour comes from the chef grade through setMarkerBackground.
                showMarkers(latitude, longitude, chef.getChefCuisineName(), chef.getSex(), setMarkerBackground(chef.getChefGrade()), bundle);
            }
        }
    }

    private void showMarkers(String latitude, String longitude, String name, String sex, @DrawableRes int drawable, Bundle bundle) {
        // Chefs with an empty coordinate, or a map not yet created, are skipped. Any other
        // coordinate must parse as a number.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) || mBaiduMap == null)
            return;
        View mark = View.inflate(mContext, R.layout.map_marker_view, null);
        ImageView background = (ImageView) mark.findViewById(R.id.background);
        TextView content = (TextView) mark.findViewById(R.id.mark_text);
        if (!TextUtils.isEmpty(name)) {
            // Only the first character is shown: "Li" gives "L", and a one-character name is used
            // as is.
            content.setText(name.length() > 1 ? name.substring(0, 1) : name);
        }
        // The hor_line view is shown only when sex equals "女".
        if (!TextUtils.isEmpty(sex) && "女".equals(sex)) {
            mark.findViewById(R.id.hor_line).setVisibility(View.VISIBLE);
        }
        background.setBackgroundResource(drawable);
        LatLng point = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        // The inflated view is rendered to a bitmap, so the marker is a snapshot and later changes
        // to the view do not show.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark));
        // z-index 2 keeps chef markers above warning markers, which use 0.
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmapDescriptor).extraInfo(bundle).zIndex(2);
        mBaiduMap.addOverlay(option);
    }

    private BitmapDescriptor getBitmapDescriptor(String name, String sex, @ColorRes int color) {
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

    /**
     * Grades 0 to 7 pick colours 1 to 8; for example, grade 3 gives bg_circle_app_mirror_color4.
     * Any other grade, such as 9 or -1, keeps bg_circle_app_mirror_color.
     */
    private int setMarkerBackground(int levelupRule) {
        int drawable = R.drawable.bg_circle_app_mirror_color;
        switch (levelupRule) {
            case 0:
                drawable = R.drawable.bg_circle_app_mirror_color1;
                break;
            case 1:
                drawable = R.drawable.bg_circle_app_mirror_color2;
                break;
            case 2:
                drawable = R.drawable.bg_circle_app_mirror_color3;
                break;
            case 3:
                drawable = R.drawable.bg_circle_app_mirror_color4;
                break;
            case 4:
                drawable = R.drawable.bg_circle_app_mirror_color5;
                break;
            case 5:
                drawable = R.drawable.bg_circle_app_mirror_color6;
                break;
            case 6:
                drawable = R.drawable.bg_circle_app_mirror_color7;
                break;
            case 7:
                drawable = R.drawable.bg_circle_app_mirror_color8;
                break;
        }
        return drawable;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Release_Required only reloads warnings. Code 101 carries "lat"/"lon" strings and
        // recentres at zoom 16 without reloading the lists. An empty value leaves the map as it
        // is.
        if (resultCode == Constants.ReturnCode.Release_Required){
            getWarningList();
        }else if (101 == resultCode) {
            // The extras are read only for code 101, the result this fragment's search screen is
            // opened for.
            String lat = data.getStringExtra("lat");
            String lon = data.getStringExtra("lon");
            log.e("lat:" + lat+",lon:"+lon);
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                return;
            }
            setMapStatus(16, Double.parseDouble(lat), Double.parseDouble(lon));
        }
    }

    /**
     * Runs the same clear-and-reload cycle as a location fix, for each warning broadcast
     * registered in registerBroadcast.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cleaMarkers();
            refreshServiceData();
            getWarningList();

        }
    };

    /**
     * 查询告警列表
     */
    public void getWarningList() {
        GetUserWarningInfoRequest vo = new GetUserWarningInfoRequest();
        // Only warnings with status 0 are requested.
        vo.setStatus(0);
        new GetUserWarningListPresenter(this).POST(getClass(), vo, true);
    }

    @Override
    public void getUserWarningListSuccess(List<UserWarningInfoBean> userWarningList) {
        hideLoading();
        // Every warning becomes a marker. Its bundle carries the bean and is_warning=true, which
        // onMarkerClick uses to open the warning page.
        for (int i = 0; i < userWarningList.size(); i++) {
            UserWarningInfoBean warningInfoBean = userWarningList.get(i);
            String latitude = warningInfoBean.getLatitude();
            String longitude = warningInfoBean.getLongitude();
            String alarmstarttime = userWarningList.get(i).getAlarmstarttime();
            Bundle bundle = new Bundle();
            bundle.putSerializable("warning_user_info", warningInfoBean);
            bundle.putBoolean("is_warning", true);
            // The label is the time between the alarm start and now, formatted by
            // DateTimeUtils.getStringTime with false.
            String stringTime = DateTimeUtils.getStringTime(DateTimeUtils.timeDifference(alarmstarttime, DateTimeUtils.getCurrentTime()), false);
            showWarningMarkers(latitude, longitude, stringTime, bundle);
        }
    }

    @Override
    public void getUserWarningListFailure(String error) {
        hideLoading();
        ShowInfo(error);
    }
    private void registerBroadcast() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
        // Only broadcasts sent through LocalBroadcastManager with this action reach the receiver.
        broadcastManager.registerReceiver(receiver, new IntentFilter("com.yxy_yw.family.warning"));
    }
    /*
    显示告警marker，暂停帧与动帧交替
     */
    private void showWarningMarkers(String latitude, String longitude, String times, Bundle bundle) {
        // Same guard as showMarkers: empty coordinates or no map means no marker.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) || mBaiduMap == null)
            return;
        View mark = View.inflate(mContext, R.layout.map_marker_warning_view, null);//暂停帧
        View mark2 = View.inflate(mContext, R.layout.map_marker_warning_view_gif, null);//动帧
        // Both views show the same elapsed time, so the text stays steady while the frames swap.
        TextView tv_time = (TextView) mark.findViewById(R.id.tv_time);
        TextView tv_time2 = (TextView) mark2.findViewById(R.id.tv_time);
        tv_time.setText(times);
        tv_time2.setText(times);

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark));
        BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark2));
        ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
        giflist.add(bitmapDescriptor);
        giflist.add(bitmapDescriptor2);
        LatLng point = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        // The two snapshots are the marker's icon frames, switched with period 30. z-index 0 keeps
        // warnings under chef markers.
        OverlayOptions option = new MarkerOptions().position(point).icons(giflist).extraInfo(bundle).zIndex(0).period(30);
        mBaiduMap.addOverlay(option);
    }



}
