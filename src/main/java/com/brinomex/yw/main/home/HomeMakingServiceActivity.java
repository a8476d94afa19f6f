/*
 * Shows a Baidu map centred on the device's location, with a pin, a circle around it, and markers
 * for either housekeeping companies or education organizations, chosen by an int intent extra.
 * Startup reads that extra, checks location permissions on API 23 and up, then initMap creates the
 * location wrapper. Its onLocResult callback clears overlays, redraws the circle, recentres the
 * map, and fires two POST requests: the organization list and a warning list with status 0. The
 * success callbacks add markers, and a local broadcast repeats the clear-and-reload cycle.
 * mapPermission gates recentring, and mCurrentLat/mCurrentLon, set on each fix, feed both the
 * circle and the request.
 */
package com.brinomex.yw.main.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.brinomex.family.cuisine.GetUserWarningInfoRequest;
import com.brinomex.family.cuisine.GetUserWarningListPresenter;
import com.brinomex.family.cuisine.UserWarningInfoBean;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.DateTimeUtils;
import com.brinomex.mall.utils.log;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.bean.EducateOrganizeBean;
import com.brinomex.yw.main.home.bean.EducateOrganizeRequest;
import com.brinomex.yw.main.home.presenter.EducationOrganizePresenter;
import com.brinomex.yw.main.home.presenter.HouseKeepingPresenter;
import com.brinomex.yw.main.home.presenter.IEducationOrganizeListView;
import com.brinomex.yw.main.task.CompanyOrganizationRegisterActivity;
import com.brinomex.yw.main.task.MapSearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 分类，家政模块
 */
public class HomeMakingServiceActivity extends BaseActivity implements BaiduLocationWrapper.ILocationResult, BaiduMap.OnMarkerClickListener, IEducationOrganizeListView, GetUserWarningListPresenter.IUserWarningListView {

    /**
     * The MapView's lifecycle is forwarded in onResume, onPause and onDestroy; onDestroy nulls
     * this field, and onLocResult checks for that before touching the map.
     */
    @ViewInject(R.id.mapView3)
    private MapView mMap;

    @ViewInject(R.id.more_chef)
    private TextView more_chef;

    @ViewInject(R.id.btn_upload_menu)
    private Button btn_upload_menu;

    @ViewInject(R.id.btn_publish_service)
    private Button btn_publish_service;

    /**
     * Mode flag read from the "company_organization_register" extra. 0 selects the housekeeping
     * title, button text and HouseKeepingPresenter; any other value selects the education
     * variants. The same value is forwarded under the same key to the register and nearby screens.
     */
    private int mType;
    private BaiduMap mBaiduMap;
    private BaiduLocationWrapper mLocWrapper;
    private MyLocationData locData;
    /**
     * Accuracy radius of the latest fix, copied into MyLocationData so the location layer can draw
     * it.
     */
    private float mCurrentAccracy;
    /**
     * 当前定位的方向
     */
    private int mCurrentDirection = 0;
    /**
     * 当前定位的经纬度
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;

    @Override
    public int onLayoutId() {
        return R.layout.f_common_chef;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // refresh runs before the permission check, so mType is already set when a location
        // callback later picks which list to request.
        hideSwipeRefreshLayout();
        refresh();
        // Below API 23 location permissions are granted at install time, so the map is initialized
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showContacts();
        } else {
            mapPermission = true;
            initMap();
        }
        // Pairs with the unregisterReceiver call at the start of onDestroy.
        registerBroadcast();

    }



    private void refresh() {
        // Defaults to 0 when the extra is absent, which gives housekeeping mode.
        mType = getIntent().getIntExtra("company_organization_register", 0);
        btn_upload_menu.setText("附近推荐");
        setBaseTitle(mType == 0 ? "家政服务" : "教育机构");
        more_chef.setVisibility(View.GONE);
        btn_publish_service.setText( mType == 0 ? R.string.des_company_register : R.string.des_organization_register );

        // A logged-out user gets the login screen, but setup still continues and this activity is
        // not finished.
        boolean loginState = UserCache.getLoginState();
        if (!loginState) {
            UIUtils.openActivity(this, LoginActivity.class);
        }
    }

    private int identity = 2;

    /**
     * Handles all three buttons. Each one first requires login, and a logged-out tap opens login
     * for result instead.
     */
    @Event({R.id.btn_publish_service,
            R.id.btn_upload_menu,
            R.id.tv_map_search
    })
    private void onButtomClick(View view) {
        if (!UserCache.getLoginState()) {
            UIUtils.openActivityForResult(this, LoginActivity.class);
        } else {
            Class<?> clz = null;
            Bundle b = new Bundle();
            switch (view.getId()) {
                case R.id.btn_publish_service:
                    b.putInt("company_organization_register", mType);
                    clz = CompanyOrganizationRegisterActivity.class;
                    break;
                case R.id.btn_upload_menu:
                    b.putInt("company_organization_register", mType);
                    clz = NearByRecommendActivity.class;
                    break;
                // Map search sends an empty bundle. A location it sends back is applied in
                // onActivityResult only when the result code is 101.
                case R.id.tv_map_search:
                    clz = MapSearchActivity.class;
                    break;
            }
            UIUtils.openActivityForResult(this, clz, b);
        }
    }

    /**
     * Each refresh builds a fresh presenter with this activity as its view. The request is the one
     * built in getData.
     */
    private void refreshEduOrgData(final EducateOrganizeRequest vo) {
        new EducationOrganizePresenter(this).POST(getClass(), vo, true);
    }

    private void refreshHouseKeepingData(final EducateOrganizeRequest vo) {
        new HouseKeepingPresenter(this).POST(getClass(), vo, true);

    }

    @Override
    public void getEducationOrganizeListSuccess(List<EducateOrganizeBean> EducateOrganizes) {

        hideLoading();
        // Markers are added on top of the existing overlays. Removing the old ones depends on the
        // clear done earlier by the location callback or the broadcast receiver.
        showEducateOrganizeMarkers(EducateOrganizes);
    }

    @Override
    public void getEducationOrganizeListFailure(String error) {
        hideLoading();
        ShowInfo(error);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. For example, lat "31.2" and lon
        // "121.5" become setMapStatus(16, 31.2, 121.5), which recentres and adds a pin without
        // clearing earlier markers.
        if (101 == resultCode) {//选择新地点定位
            String lat = data.getStringExtra("lat");
            String lon = data.getStringExtra("lon");
            log.e("lat:" + lat + ",lon:" + lon);
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
                setMapStatus(16.0F,//地图缩放
                        Double.parseDouble(lat),
                        Double.parseDouble(lon));
            }
        }
    }

    boolean mapPermission = false;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求


    /**
     * 动态获取定位相关权限，除了要在AndroidMainfest中设置之外，
     * 还要使用代码获取。
     */
    public void showContacts() {
        // If any one of the three permissions is missing, all three are requested together and map
        // setup waits for the result callback.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mapPermission = false;
            ShowInfo("没有权限,请手动开启定位权限");
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE
                    },
                    BAIDU_READ_PHONE_STATE);
            return;
        } else {
            mapPermission = true;
            initMap();
        }
    }

    /**
     * 请求权限结果，对应于 {@link #showContacts()} 中发起的请求.
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // Only grantResults[0] is tested, which is coarse location given the request
                // order. Coarse granted with phone state denied still initializes the map.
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

    /*********************** baidu map********************************/
    private void initMap() {
        // Runs only after permission is confirmed, so mBaiduMap stays null until then. The
        // broadcast receiver and setMapStatus guard against that.
        mBaiduMap = mMap.getMap();
        mMap.showZoomControls(false);//去掉地图的缩放控件
        mBaiduMap.setOnMarkerClickListener(this);
        //设置地图是否允许指南针 【去掉方向】
        mBaiduMap.setCompassEnable(false);
        // 设置地图缩放级别范围（最大，最小）
        mBaiduMap.setMaxAndMinZoomLevel(21, 12);

        //地图控制
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);//禁用地图旋转
        uiSettings.setOverlookingGesturesEnabled(false);//禁用俯视手势
        uiSettings.setCompassEnabled(false);//是否显示指南针
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // This activity is both the context and the ILocationResult, so fixes arrive in
        // onLocResult and failures in onLocFail. onDestroy stops the wrapper.
        mLocWrapper = new BaiduLocationWrapper(this, this);
    }

    @Override
    public void onLocResult(BDLocation location) {
        // The null check on mMap drops a fix that arrives after onDestroy has released the view.
        if (location != null  && mMap != null) {
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            // 得到位置地区信息
            Address address = location.getAddress();

            // Coordinates and address text are stored as strings in UserCache.
            UserCache.setLatitude(String.valueOf(mCurrentLat));
            UserCache.setLongitude(String.valueOf(mCurrentLon));
            UserCache.setAddress(String.valueOf(address.address));

            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
            // Clearing removes every overlay, then the circle is redrawn. The pin and the marker
            // requests come after this, so they are not wiped by the clear.
            cleaMarkers();
            //设置地图中心点以及缩放级别
            setMapStatus(16.0F,//地图缩放
                    mCurrentLat,
                    mCurrentLon);
            // Both requests go out after the clear, so the markers from either reply survive. The
            // two replies can arrive in either order.
            getData();

            getWarningList();
        }
    }

    private void getData() {
        EducateOrganizeRequest vo = new EducateOrganizeRequest();
        vo.setPage(page);
        // A limit of 1000 asks for everything nearby in one page. Coordinates are limited to 6
        // decimal places before conversion to text.
        vo.setLimit(1000);
        vo.setLatitude(String.valueOf(DecimalPointUtils.parse(mCurrentLat,6)));
        vo.setLongitude(String.valueOf(DecimalPointUtils.parse(mCurrentLon,6)));
        if ( mType == 0) {
            refreshHouseKeepingData(vo);
        } else {
            refreshEduOrgData(vo);
        }
    }

    private void setMapStatus(float zoom, double currentLat, double currentLon) {
        // Without permission initMap never ran and mBaiduMap would be null, so nothing happens.
        if(mapPermission) {
            LatLng ll = new LatLng(currentLat,
                    currentLon);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(zoom);
            // The animated update and the later setMapStatus use the same target and zoom. The
            // second applies it immediately.
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            //定位图标
            BitmapDescriptor bitmapDescriptor= BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
            MarkerOptions ooA = new MarkerOptions().position(ll).icon(bitmapDescriptor);
            // A pin is added on every call. Calls without a preceding clear, such as from
            // onActivityResult, leave earlier pins in place.
            mBaiduMap.addOverlay(ooA);
            // 动态地更新地图的状态
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    public void onLocFail() {
        ShowInfo("定位失败");

    }

    private void painCircle() {
        LatLng llCircle = new LatLng(mCurrentLat, mCurrentLon);
        // Centred on the current fields, which are 0.0 until the first fix, with a radius of 2000
        // and a 3-wide stroke.
        OverlayOptions ooCircle = new CircleOptions().fillColor(0x2605931E).center(llCircle)
                .stroke(new Stroke(3, 0x4005931E))
                .radius(2000);
        mBaiduMap.addOverlay(ooCircle);
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop broadcasts, stop location updates, turn off the location layer,
        // then destroy and null the MapView before the superclass call.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        if (mLocWrapper != null) {
            mLocWrapper.stop();
        }
        if (mBaiduMap != null) {
            // 关闭定位图层
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMap.onDestroy();
        mMap = null;
        super.onDestroy();
    }

    /**
     * 清空地图覆盖物
     */
    private void cleaMarkers() {
        // Wipes every overlay, including the pin and all markers, then puts only the circle back.
        mBaiduMap.clear();
        painCircle();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.getExtraInfo();
        // Every marker tap shows the same not-open message, warning markers included.
        ShowInfo(getStr(R.string.des_function_unopen));
        return false;
    }

    @Override
    public void onResume() {
        // The MapView must follow the activity lifecycle. Its resume and pause run before the
        // superclass calls.
        mMap.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMap.onPause();
        super.onPause();
    }

    /***********************************************************教育机构标记显示***********************************************************/

    private void showEducateOrganizeMarkers(List<EducateOrganizeBean> educateOrganizes) {
        for (EducateOrganizeBean bean : educateOrganizes) {
            String latitude = bean.getLatitude();
            String longitude = bean.getLongitude();
            String name = bean.getName();

            // Organization markers carry an empty bundle as their extra info.
            Bundle b = new Bundle();
            showMarkers(latitude, longitude, name, b);
        }


    }

    private void showMarkers(String latitude, String longitude, String name, Bundle b) {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            View mark = View.inflate(this, R.layout.map_marker_view, null);
            ImageView view = (ImageView) mark.findViewById(R.id.background);
            TextView content = (TextView) mark.findViewById(R.id.mark_text);
            if (!TextUtils.isEmpty(name)) {
                // Only the first character of the name is shown. For example, "Sunrise" shows "S",
                // and a one-character name is shown as is.
                content.setText(name.length() > 1 ? name.substring(0, 1) : name);
            }
            // Only emptiness is checked before this point. A non-numeric coordinate string makes
            // Double.valueOf throw NumberFormatException.
            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark));
            OverlayOptions options = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmapDescriptor)
                    .extraInfo(b)
                    .zIndex(2);
            mBaiduMap.addOverlay(options);
        }
    }

    /**
     * Maps levels 0 to 7 to colour resource ids. Any other value keeps the black default.
     */
    private int setMarkerBackground(int levelupRule) {
        int color = R.color.black;
        switch (levelupRule) {
            case 0:
                color = R.color.black;
                break;
            case 1:
                color = R.color.yellow;
                break;
            case 2:
                color = R.color.colorGray4;
                break;
            case 3:
                color = R.color.c1;
                break;
            case 4:
                color = R.color.head_color;
                break;
            case 5:
                color = R.color.text_blue1;
                break;
            case 6:
                color = R.color.colorAccent;
                break;
            case 7:
                color = R.color.btn_red;
                break;
        }
        return color;
    }



    /***********************************************************SOS红色动态标注***********************************************************/

    public void getWarningList() {
        GetUserWarningInfoRequest vo = new GetUserWarningInfoRequest();
        // Requests warnings with status 0. The reply arrives in getUserWarningListSuccess or
        // getUserWarningListFailure.
        vo.setStatus(0);
        new GetUserWarningListPresenter(this).POST(getClass(),
                vo, true);
    }

    @Override
    public void getUserWarningListSuccess(List<UserWarningInfoBean> userWarningList) {
        hideLoading();
        // Each warning marker's bundle carries the full bean and an is_warning flag. This is how
        // its extra info differs from the empty bundles on organization markers.
        for (int i=0; i<userWarningList.size(); i++) {
            UserWarningInfoBean warningInfoBean = userWarningList.get(i);
            String latitude = warningInfoBean.getLatitude();
            String longitude = warningInfoBean.getLongitude();
            String alarmstarttime = userWarningList.get(i).getAlarmstarttime();
            Bundle b = new Bundle();
            b.putSerializable("warning_user_info",warningInfoBean);
            b.putBoolean("is_warning",true);
            // The label is the time elapsed from the alarm start to now, formatted by
            // DateTimeUtils.
            String stringTime = DateTimeUtils.getStringTime(DateTimeUtils.timeDifference(alarmstarttime,DateTimeUtils.getCurrentTime()), false);
            showWarningMarkers(latitude, longitude, stringTime, b);
        }
    }

    @Override
    public void getUserWarningListFailure(String error) {
        hideLoading();
        ShowInfo(error);
    }

    /**
     * Listens through LocalBroadcastManager, so only in-process broadcasts with this exact action
     * reach the receiver.
     */
    private void registerBroadcast() {
        //注册消息过滤器
        IntentFilter mIntentFilter=new IntentFilter("com.yxy_yw.family.warning");
        //获取广播管理者对象
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        //通过广播管理者管理注册
        broadcastManager.registerReceiver(receiver, mIntentFilter);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {

        // Returns early while the map is uninitialized, because clearing and drawing need
        // mBaiduMap.
        @Override
        public void onReceive(Context context, Intent intent) {
            // 在这里处理消息
            if (mBaiduMap == null) {
                return;
            }
            // Same order as the location callback: clear first, then reload both marker sets at
            // the last known coordinates.
            cleaMarkers();
            getWarningList();
            getData();
        }
    };

    /**
     * Two inflated layouts with the same time label become the two frames of one animated marker.
     */
    private void showWarningMarkers(String latitude, String longitude, String times, Bundle b) {
        if(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            View mark = View.inflate(this, R.layout.map_marker_warning_view, null);
            View mark2 = View.inflate(this, R.layout.map_marker_warning_view_gif, null);
            TextView tv_time = (TextView) mark.findViewById(R.id.tv_time);
            TextView tv_time2 = (TextView) mark2.findViewById(R.id.tv_time);
            tv_time.setText(times);
            tv_time2.setText(times);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark));
            BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark2));

            ArrayList<BitmapDescriptor> giflist = new ArrayList<>();
            giflist.add(bitmapDescriptor);
            giflist.add(bitmapDescriptor2);

            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            // Passing icons() with a list and period(30) makes the map cycle the two frames at
            // that interval. zIndex 0 keeps these under organization markers.
            OverlayOptions options = new MarkerOptions()
                    .position(latLng)
                    .icons(giflist)
                    .extraInfo(b)
                    .zIndex(0)
                    .period(30);
            mBaiduMap.addOverlay(options);
        }
    }

}
