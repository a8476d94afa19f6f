/*
 * Shows a Baidu map centred on the device's position, with markers for family-service requests or
 * chefs and animated markers for user warnings. Once location permission is settled (asked for at
 * runtime on API 23 and above), initMap configures the map and creates a BaiduLocationWrapper
 * whose onLocResult callback drives the rest. Each fix stores the position in UserCache, clears
 * the overlays and redraws a circle, animates the camera, then sends the service or chef request
 * and the warning request. The presenter callbacks turn each returned list into bitmap markers
 * whose extra Bundle carries the source bean, and onMarkerClick forwards that Bundle to a detail
 * activity.
 */
package com.brinomex.yw.main.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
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
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.page.FamilyServiceRequest;
import com.brinomex.family.cuisine.service.ChefServiceInfoActivity;
import com.brinomex.family.cuisine.service.FamilyRequiredListPresenter;
import com.brinomex.family.cuisine.service.FamilyService;
import com.brinomex.family.cuisine.service.IFamilyServiceListView;
import com.brinomex.family.cuisine.service.IServiceChefView;
import com.brinomex.family.cuisine.service.ServiceChefListPresenter;
import com.brinomex.family.cuisine.service.ServiceDetailActivity;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.utils.DateTimeUtils;
import com.brinomex.mall.utils.log;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 地图界面
 */
public class MapActivity extends BaseActivity implements BaiduLocationWrapper.ILocationResult, BaiduMap.OnMarkerClickListener, IFamilyServiceListView, IServiceChefView, GetUserWarningListPresenter.IUserWarningListView {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; one
     * request covers all three permissions, not only phone state.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    @ViewInject(R.id.mv_baidu)
    private MapView mMap;

    /**
     * Reports fixes back through this activity's onLocResult and onLocFail; stopped in onDestroy.
     */
    private BaiduLocationWrapper mLocWrapper;
    /**
     * Taken from mMap in initMap, so it stays null until permission is granted; onDestroy checks
     * for that null.
     */
    private BaiduMap mBaiduMap;
    private MyLocationData locData;
    /**
     * Accuracy radius of the last fix, passed into MyLocationData for the location dot.
     */
    private float mCurrentAccracy;
    private int mCurrentDirection = 0;
    /**
     * Last fix, 0.0 until the first onLocResult; read by setMapStatus, painCircle and
     * refreshServiceData.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private Boolean isProfessional;
    /**
     * Boxed flag sent as the request's Yzc value; showMarkers checks it for null before unboxing
     * it.
     */
    private Boolean isMonthDishes;
    /**
     * True only when all permissions were granted or the device is below API 23; setMapStatus
     * moves the camera only while it is true.
     */
    boolean mapPermission = false;
    /**
     * Values 0, 1 and 2 select the family-service list and ServiceDetailActivity; any other value
     * selects the chef list and ChefServiceInfoActivity.
     */
    private int identity = 1;
    private boolean isChef = false;

    @Override
    public int onLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideSwipeRefreshLayout();
        setBaseTitle("地图");
        // Below API 23 the permissions are granted at install, so the map starts directly with
        // mapPermission set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断当前系统的SDK版本是否为23及以上
            showContacts();
        } else {
            mapPermission = true;
            initMap();
        }
    }

    /**
     * Asks for one page of up to 1000 items around the last fix; the loading indicator shown here
     * is hidden by whichever success or failure callback answers.
     */
    private void refreshServiceData() {
        showLoading();
        FamilyServiceRequest req = new FamilyServiceRequest();
        req.setPage(1);
        req.setLimit(1000);
        req.setYzc(isMonthDishes);
        req.setLatitude(String.valueOf(DecimalPointUtils.parse(mCurrentLat, 6)));
        req.setLongitude(String.valueOf(DecimalPointUtils.parse(mCurrentLon, 6)));
        // Must match the test in onMarkerClick, so a marker opens the detail screen that fits the
        // list it came from.
        if (2 == identity || 0 == identity || 1 == identity) {
            new FamilyRequiredListPresenter(this).POST(this.getClass(), req, true);
        } else {
            // Only the chef request carries the isProfessional type.
            req.setType(isProfessional);
            new ServiceChefListPresenter(this).POST(this.getClass(), req, true);
        }

    }

    /**
     * Markers are added on top of the overlays left by cleaMarkers in onLocResult, so the circle
     * drawn there stays visible.
     */
    @Override
    public void onFamilyServiceList(List<FamilyService> familyServices) {
        hideLoading();
        showRequiredListMarkers(familyServices);
    }

    @Override
    public void onFamilyServiceListFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    @Override
    public void onServiceChefList(List<Chef> chefs) {
        hideLoading();
        showChefMarkers(chefs);
    }

    @Override
    public void onServiceChefListFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    /**
     * Android6.0申请权限
     */
    public void showContacts() {

        // All three permissions must already be granted to start the map at once; if any one is
        // missing, all three are requested together and the toast appears before the system
        // dialog.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            mapPermission = true;
            initMap();
        } else {
            mapPermission = false;
            ShowInfo("没有权限,请手动开启定位权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // Only the first result, coarse location, decides whether the map starts; the
                // other two results are not checked.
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
     * Sets up the map before the location wrapper is created, so mBaiduMap is in place when
     * onLocResult uses it.
     */
    private void initMap() {
        mBaiduMap = mMap.getMap();
        mMap.showZoomControls(false);
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setCompassEnable(false);
        //设置最大、最小缩放级别
        mBaiduMap.setMaxAndMinZoomLevel(21.0f, 12.0f);
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        // 不允许拖动地图旋转
        uiSettings.setRotateGesturesEnabled(false);
        // 不允许俯视地图
        uiSettings.setOverlookingGesturesEnabled(false);
        // 不显示罗盘
        uiSettings.setCompassEnabled(false);
        // Needed for setMyLocationData in onLocResult to draw the position dot.
        mBaiduMap.setMyLocationEnabled(true);
        mLocWrapper = new BaiduLocationWrapper(this, this);
    }

    @Override
    public void onLocResult(BDLocation location) {
        // onDestroy sets mMap to null, so a fix that arrives after destruction returns here
        // without touching the map.
        if (location == null || mMap == null) {
            return;
        }
        mCurrentLat = location.getLatitude();
        mCurrentLon = location.getLongitude();
        mCurrentAccracy = location.getRadius();
        Address address = location.getAddress();
        // The fix is persisted in UserCache as strings, and the address object's address text is
        // cached alongside it.
        UserCache.setLatitude(String.valueOf(mCurrentLat));
        UserCache.setLongitude(String.valueOf(mCurrentLon));
        UserCache.setAddress(String.valueOf(address.address));
        // Builds the location-dot data from the new fix; the direction stays at
        // mCurrentDirection's value.
        locData = new MyLocationData.Builder().accuracy(mCurrentAccracy).direction(mCurrentDirection).latitude(mCurrentLat).longitude(mCurrentLon).build();
        mBaiduMap.setMyLocationData(locData);
        // Every fix clears the old markers, re-centres the camera and requests both the service
        // markers and the warning markers again.
        cleaMarkers();
        setMapStatus();
        refreshServiceData();
        getWarningList();
    }

    @Override
    public void onLocFail() {
        ShowInfo("定位失败");
    }

    /**
     * 设置/更新地图状态
     */
    private void setMapStatus() {
        // Without permission the camera is left where it is, since no real fix exists.
        if (mapPermission) {
            LatLng ll = new LatLng(mCurrentLat, mCurrentLon);
            log.e("当前位置" + mCurrentLat + "," + mCurrentLon);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(20.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Draws a 2000-metre circle centred on the last fix; it is redrawn after every clear.
     */
    private void painCircle() {
        //定义Ground显示的地理位置
        LatLng llCircle = new LatLng(mCurrentLat, mCurrentLon);
//设置圆圈圆点
        OverlayOptions ooCircle = new CircleOptions().fillColor(0x2605931E)
                .center(llCircle).stroke(new Stroke(3, 0x4005931E))
                .radius(2000); //设置半径
        mBaiduMap.addOverlay(ooCircle);
    }

    private void cleaMarkers() {
        // clear removes every overlay, including the old circle and all markers, which is why
        // painCircle must run straight after.
        mBaiduMap.clear();
        painCircle();
    }


    /**
     * Stores each chef under the key "chef" as its marker's extra info; showMarkers skips chefs
     * without coordinates.
     */
    private void showChefMarkers(List<Chef> chefs) {
        for (Chef chef : chefs) {
            String latitude = chef.getLatitude();
            String longitude = chef.getLongitude();
            Bundle bundle = new Bundle();
            bundle.putSerializable("chef", chef);
            showMarkers(latitude, longitude, chef.getChefCuisineName(), bundle);
        }
    }

    private void showRequiredListMarkers(List<FamilyService> services) {
        for (FamilyService service : services) {
            String latitude = service.getLatitude();
            String longitude = service.getLongitude();
            Bundle bundle = new Bundle();
            //标志
            bundle.putInt("identify", 0);
            bundle.putSerializable("family_service", service);
            // The marker label comes from the cuisine name of the service's first menu.
            showMarkers(latitude, longitude, service.getServiceMenus().get(0).getCuisineName(), bundle);
        }
    }

    /**
     * Renders one marker from a layout; entries with an empty latitude or longitude are skipped.
     * The label keeps only the first character, so a name of "Kung Pao" shows "K". An empty name
     * shows des_month when isMonthDishes is true, and des_family when it is false or null.
     */
    private void showMarkers(String latitude, String longitude, String name, Bundle bundle) {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            View mark = View.inflate(this, R.layout.map_marker_view, null);
            ImageView view = mark.findViewById(R.id.background);
            TextView content = mark.findViewById(R.id.mark_text);
            if (!TextUtils.isEmpty(name)) {
                content.setText(name.length() > 1 ? name.substring(0, 1) : name);
            } else {
                content.setText(isMonthDishes != null && isMonthDishes ? R.string.des_month : R.string.des_family);
            }
            // Coordinates arrive as strings; "31.23" parses to 31.23.
            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            // The inflated view is drawn to a bitmap, because markers take a bitmap icon rather
            // than a live view.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark));
            // zIndex 2 puts service and chef markers above warning markers, which use 0.
            OverlayOptions options = new MarkerOptions().position(latLng).icon(bitmapDescriptor).extraInfo(bundle).zIndex(2);
            mBaiduMap.addOverlay(options);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Warning markers go through this same choice, so they open the same activity with their
        // own Bundle holding "warning_user_info" and "is_warning".
        Class<?> cls = 2 == identity || 0 == identity || 1 == identity ? ServiceDetailActivity.class : ChefServiceInfoActivity.class;
        UIUtils.openActivity(this, cls, marker.getExtraInfo());
        // Returning false reports the click as not consumed to the map.
        return false;
    }

    @Override
    public void onDestroy() {
        // Location updates are stopped first, so no fix reaches the map while it is being
        // destroyed.
        if (mLocWrapper != null) {
            mLocWrapper.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        // mMap is set to null after destruction, which makes onLocResult return early for any late
        // fix.
        mMap.onDestroy();
        mMap = null;
        super.onDestroy();
    }

    /**
     * Requests warnings with status 0; the reply arrives in getUserWarningListSuccess or
     * getUserWarningListFailure.
     */
    public void getWarningList() {
        GetUserWarningInfoRequest vo = new GetUserWarningInfoRequest();
        vo.setStatus(0);
        new GetUserWarningListPresenter(this).POST(this.getClass(), vo, true);
    }

    @Override
    public void getUserWarningListSuccess(List<UserWarningInfoBean> userWarningList) {
        // Shares the loading indicator with the service request, so whichever reply arrives first
        // hides it.
        hideLoading();
        for (int i = 0; i < userWarningList.size(); i++) {
            UserWarningInfoBean warningInfoBean = userWarningList.get(i);
            String latitude = warningInfoBean.getLatitude();
            String longitude = warningInfoBean.getLongitude();
            String alarmstarttime = warningInfoBean.getAlarmstarttime();
            Bundle bundle = new Bundle();
            bundle.putSerializable("warning_user_info", warningInfoBean);
            bundle.putBoolean("is_warning", true);
            // The marker text is the time between the alarm start and now, formatted by
            // DateTimeUtils.
            String stringTime = DateTimeUtils.getStringTime(DateTimeUtils.timeDifference(alarmstarttime, DateTimeUtils.getCurrentTime()),false);
            log.e(stringTime);
            showWarningMarkers(latitude, longitude, stringTime, bundle);
        }
    }

    @Override
    public void getUserWarningListFailure(String error) {
        hideLoading();
        ShowInfo(error);
    }

    /**
     * Renders the same time text into two layouts and gives both bitmaps to the marker as frames.
     * period(30) sets how often it switches between them, which makes it animate. Entries with
     * empty coordinates are skipped.
     */
    private void showWarningMarkers(String latitude, String longitude, String times, Bundle bundle) {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            View mark = View.inflate(this, R.layout.map_marker_warning_view, null);
            View mark2 = View.inflate(this, R.layout.map_marker_warning_view_gif, null);
            TextView tv_time = mark.findViewById(R.id.tv_time);
            TextView tv_time2 = mark2.findViewById(R.id.tv_time);
            tv_time.setText(times);
            tv_time2.setText(times);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark));
            BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark2));
            ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
            giflist.add(bitmapDescriptor);
            giflist.add(bitmapDescriptor2);
            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            OverlayOptions options = new MarkerOptions().position(latLng).icons(giflist).extraInfo(bundle).zIndex(0).period(30);
            mBaiduMap.addOverlay(options);
        }
    }
}
