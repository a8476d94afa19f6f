/*
 * Shows a Baidu map centred on the user's current location and places markers for two kinds of
 * server data: nearby family service requests and user warnings. Once location permission is held,
 * initMap builds the map and starts a location wrapper whose onLocResult callback stores the fix
 * in UserCache, centres the map and fetches both lists through presenters. Each presenter callback
 * turns its items into bitmap markers, and the markers are kept in one of two overlay lists so
 * each refresh removes only its own kind. Tapping a marker opens a detail screen with the bundle
 * stored on that marker, and the three buttons first send a logged-out user to LoginActivity.
 */
package com.brinomex.family.cuisine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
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
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.support.map.BaiduLocationWrapper;
import com.support.map.DecimalPointUtils;
import com.support.map.ViewUtils;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.method.SChoosePracticeActivity;
import com.brinomex.family.cuisine.page.FamilyServiceRequest;
import com.brinomex.family.cuisine.service.FamilyRequiredListPresenter;
import com.brinomex.family.cuisine.service.FamilyService;
import com.brinomex.family.cuisine.service.IFamilyServiceListView;
import com.brinomex.family.cuisine.service.ServiceDetailActivity;
import com.brinomex.family.cuisine.service.release.ReleaseServiceActivity;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.user.UserInfoActivity;
import com.brinomex.mall.utils.log;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class ChefUserFragment extends BaseFragment implements BaiduLocationWrapper.ILocationResult,
        BaiduMap.OnMarkerClickListener, IFamilyServiceListView, GetUserWarningListPresenter.IUserWarningListView {

    @ViewInject(R.id.btn_user_register)
    private Button mBtn_user_register;

    /**
     * Sent as the "requirements" flag when publishing. It starts at 1 and is not reassigned in
     * this class, so the flag is true.
     */
    private int identity = 1;

    /**
     * 百度地图相关
     */
    private BaiduMap mBaiduMap;
    private BaiduLocationWrapper mLocWrapper;

    /**
     * The latest fix, updated only in onLocResult. Latitude and longitude stay 0.0 until the first
     * fix, so a request made before then sends 0,0.
     */
    private float mCurrentAccracy;
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private MyLocationData locData;

    @ViewInject(R.id.mapView2)
    private TextureMapView mMap;

    /**
     * Markers added by showMarkers, for service requests and also for chefs. They are kept apart
     * from warning markers so each list refresh removes only the markers it created.
     */
    private final List<Overlay> mServiceOverlays = new ArrayList<>();
    private final List<Overlay> mWarningOverlays = new ArrayList<>();

    /**
     * Each overlay is taken off the map, then the list is emptied so the next refresh starts from
     * zero entries.
     */
    private void removeOverlays(List<Overlay> overlays) {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }


    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_chef_user;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view reloads both marker sets with the last known coordinates and
        // updates the register button for a login state that may have changed while hidden.
        if (!hidden) {
            refreshServiceData();
            refresh();
            getWarningList();
        }
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // Runtime permissions exist only from API 23. Below that they are granted at install, so
        // mapPermission is set and the map is set up directly.
        if (Build.VERSION.SDK_INT >= 23) {
            showContacts();
        } else {
            mapPermission = true;
            initMap();
        }
        refresh();

    }

    /**
     * The register button is shown only to logged-out users. It is hidden once UserCache reports a
     * login.
     */
    private void refresh(){
        mBtn_user_register.setVisibility(UserCache.getLoginState()? View.GONE : View.VISIBLE);
    }

    public static ChefUserFragment newInstance() {
        ChefUserFragment fragment = new ChefUserFragment();
        return fragment;
    }

    @Event({R.id.btn_publish_require, R.id.btn_dishes_price,R.id.btn_user_register})
    private void onButtonClick(View view) {
        // All three buttons need a login. A logged-out user is sent to LoginActivity instead,
        // whatever button was pressed.
        if(!UserCache.getLoginState()) {
            UIUtils.openActivityForResult(getActivity(), LoginActivity.class);
        }else {
            Class<?> cls = null;
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.btn_dishes_price:
                    cls = SChoosePracticeActivity.class;
                    break;
                case R.id.btn_user_register:
                    cls = UserInfoActivity.class;
                    break;
                case R.id.btn_publish_require:
                    bundle.putBoolean("requirements", 1 == identity);
                    cls = ReleaseServiceActivity.class;
                    break;
            }
            // cls stays null only for an id outside the three cases, and then nothing opens.
            if (cls != null) {
                UIUtils.openActivityForResult(this, cls, bundle);
            }
        }

    }

    /**
     * 获取需求列表
     */
    private void refreshServiceData() {
        FamilyServiceRequest req = new FamilyServiceRequest();
        // Asks for page 1 with up to 1000 items in one call. Each coordinate goes through
        // DecimalPointUtils.parse with 6 before being sent as a string.
        req.setPage(1);
        req.setLimit(1000);
        req.setLatitude(String.valueOf(DecimalPointUtils.parse(mCurrentLat, 6)));
        req.setLongitude(String.valueOf(DecimalPointUtils.parse(mCurrentLon, 6)));

        new FamilyRequiredListPresenter(this).POST(getClass(), req, true);
    }

    @Override
    public void onFamilyServiceList(List<FamilyService> familyServices) {
        hideLoading();
        // The service markers are rebuilt from this list, while the warning markers are left as
        // they are.
        showRequiredListMarkers(familyServices);
    }

    @Override
    public void onFamilyServiceListFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    private void showRequiredListMarkers(List<FamilyService> services) {
        // The previous service markers are removed first, so repeated location fixes don't stack
        // duplicates.
        removeOverlays(mServiceOverlays);
        for (FamilyService service : services) {
            String latitude = service.getLatitude();
            String longitude = service.getLongitude();
            Bundle bundle = new Bundle();
            bundle.putInt("identify", 0);
            bundle.putSerializable("family_service", service);
            // The marker label comes from the first menu's cuisine name, so each service is
            // expected to have at least one menu entry.
            showMarkers(latitude, longitude, service.getServiceMenus().get(0).getCuisineName(),
                    service.getUserSex(), bundle);
        }
    }


    private static final int BAIDU_READ_PHONE_STATE = 100;

    /**
     * 动态申请定位权限
     */
    boolean mapPermission = false;
    public void showContacts() {
        //校验是否已具有定位权限
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            mapPermission = true;
            initMap();
        } else {
            mapPermission = false;
            ShowInfo("没有权限,请手动开启定位权限");
            // 没有获取到权限，向系统请求权限
            requestPermissions(new String[]{Manifest.permission
                    .ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                //如果请求被取消，grantResults可能为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {  //有权限
                    mapPermission = true;
                    // 获取到权限，作相应处理（调用定位SDK应当确保相关权限均被授权，否则可能引起定位失败）
                    initMap();
                } else {
                    // 没有获取到权限
                    mapPermission = false;
                    ShowInfo("获取位置权限失败，请手动开启");
                }
                break;
            default:
                break;
        }
    }

    private void initMap() {
        // Marker taps come back to onMarkerClick because this fragment is the listener.
        mBaiduMap = mMap.getMap();
        mMap.showZoomControls(false);
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setCompassEnable(false);
        // Zoom is held between 12 and 21, which includes the 20 used by setMapStatus.
        mBaiduMap.setMaxAndMinZoomLevel(21f, 12f);

        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);//禁用地图旋转手势
        uiSettings.setOverlookingGesturesEnabled(false);//禁用地图俯视手势
        uiSettings.setCompassEnabled(false);
        mBaiduMap.setMyLocationEnabled(true);

        // Creating the wrapper starts the location flow, and results come back to onLocResult or
        // onLocFail. onDestroy stops it.
        mLocWrapper = new BaiduLocationWrapper(getActivity(), this);
    }

    @Override
    public void onLocResult(BDLocation location) {
        // Fixes are ignored after onDestroy has set mMap to null, and while the fragment is
        // hidden.
        if (location != null && mMap != null && !hidden) {
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            Address address = location.getAddress();
            // The fix is also written to UserCache, as strings, for use elsewhere in the app.
            UserCache.setLatitude(String.valueOf(mCurrentLat));
            UserCache.setLongitude(String.valueOf(mCurrentLon));
            UserCache.setAddress(String.valueOf(address.address));
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
            // Each accepted fix recentres the map and reloads both marker lists. showLoading is
            // paired with the hideLoading in each presenter callback.
            setMapStatus();
            showLoading();
            refreshServiceData();
            getWarningList();
        }
    }

    private void setMapStatus() {
        if (mapPermission) {
            LatLng ll = new LatLng(mCurrentLat,
                    mCurrentLon);
            MapStatus.Builder builder = new MapStatus.Builder();
            // Centres on the current fix at zoom 20, close to the 21 maximum set in initMap.
            builder.target(ll).zoom(20.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    public void onLocFail() {
        ShowInfo("定位失败");
    }

    private void painCircle() {
        //定义圆心坐标点
        LatLng llCircle = new LatLng(mCurrentLat, mCurrentLon);
        //构建圆形
        OverlayOptions ooCircle = new CircleOptions().fillColor(0x2605931E)
                .center(llCircle).stroke(new Stroke(3, 0x4005931E))
                .radius(2000);
        //在地图上显示圆形覆盖物
        mBaiduMap.addOverlay(ooCircle);
    }

    @Override
    public void onDestroy() {
        // Location updates are stopped and the my-location layer turned off before the map view is
        // destroyed. mLocWrapper and mBaiduMap are null if permission never led to initMap.
        if (mLocWrapper != null) {
            mLocWrapper.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMap.onDestroy();
        // Clearing mMap makes any location callback that arrives later fail the mMap check in
        // onLocResult.
        mMap = null;
        super.onDestroy();
    }

    /**
     * 清理所有覆盖物
     */
    private void cleaMarkers() {
        // Removes every overlay from the map, then draws the circle again.
        mBaiduMap.clear();
        painCircle();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle extraInfo = marker.getExtraInfo();
        // Writes identify 0 into the marker's own extra bundle before the screen is chosen.
        extraInfo.putInt("identify", 0);
        // Only warning markers put "is_warning" true. Service bundles never set the key, so
        // getBoolean returns false and they open ServiceDetailActivity.
        boolean isWarning = extraInfo.getBoolean("is_warning");
        if(isWarning){
            UIUtils.openActivity(mContext, WarningInfoActivity.class, extraInfo);
        }else {
            UIUtils.openActivity(mContext, ServiceDetailActivity.class, marker.getExtraInfo());
        }

        return false;
    }

    @Override
    public void onResume() {
        // The map view is told about resume and pause, as the Baidu map view needs these lifecycle
        // calls.
        mMap.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMap.onPause();
        super.onPause();
    }

    private void showChefMarkers(List<Chef> chefs) {
        for (Chef chef : chefs) {
            String latitude = chef.getLatitude();
            String longitude = chef.getLongitude();
            Bundle bundle = new Bundle();
            // Chef bundles set "is_warning" false, so a tap on them opens ServiceDetailActivity.
            bundle.putBoolean("is_warning", false);
            bundle.putSerializable("chef", chef);
            showMarkers(latitude, longitude, chef.getChefCuisineName(), chef.getSex(), bundle);
        }
    }

    private void showMarkers(String latitude, String longitude, String name, String sex, Bundle bundle) {
        // No marker is added before the map exists (location permission not granted).
        if (mBaiduMap != null && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            View mark = View.inflate(mContext, R.layout.map_marker_view, null);
            ImageView view = (ImageView) mark.findViewById(R.id.background);
            TextView content = (TextView) mark.findViewById(R.id.mark_text);
            if (!TextUtils.isEmpty(name)) {
                // Only the first character is shown. For example, a name of "红烧肉" gives the label
                // "红", and a one-character name is used as is.
                content.setText((name.length() > 1) ? name.substring(0, 1) : name);
            }
            if (!TextUtils.isEmpty(sex)) {
                // The hor_line view is shown only when the sex string equals "女". Any other value
                // leaves the layout's default.
                if ("女".equals(sex)) {
                    mark.findViewById(R.id.hor_line).setVisibility(View.VISIBLE);
                }
            }

            // The coordinate strings are parsed with Double.valueOf, so a non-numeric value throws
            // here.
            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            // The inflated view is turned into a bitmap because a Baidu marker takes an image
            // icon, not a live view.
            BitmapDescriptor bitmapDescriptor =
                    BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark));
            OverlayOptions options = new MarkerOptions().position(latLng).icon(bitmapDescriptor).extraInfo(bundle).zIndex(2);
            mServiceOverlays.add(mBaiduMap.addOverlay(options));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        log.e("Release_Required");
        // Only this result code triggers a reload, and it reloads the service markers alone.
        if (resultCode == Constants.ReturnCode.Release_Required) {
            showLoading();
            refreshServiceData();
        }
    }


    public void getWarningList(){
        GetUserWarningInfoRequest vo = new GetUserWarningInfoRequest();
        // Requests warnings with status 0. The markers are redrawn in getUserWarningListSuccess.
        vo.setStatus(0);
        new GetUserWarningListPresenter(this).POST(getClass(), vo, true);
    }

    @Override
    public void getUserWarningListSuccess(List<UserWarningInfoBean> userWarningList) {
        hideLoading();
        // Only warning overlays are removed, so the service markers stay on the map.
        removeOverlays(mWarningOverlays);
        for (int i=0; i<userWarningList.size(); i++){
            UserWarningInfoBean warningInfoBean = userWarningList.get(i);
            String latitude = warningInfoBean.getLatitude();
            String longitude = warningInfoBean.getLongitude();
            Bundle bundle = new Bundle();
            bundle.putSerializable("warning_user_info", warningInfoBean);
            // This flag sends a tap on the marker to WarningInfoActivity in onMarkerClick.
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
     * Works like showMarkers but uses the warning layout with no label or sex mark. The overlay
     * goes into mWarningOverlays so service refreshes leave it in place.
     */
    private void showWarningMarkers(String latitude, String longitude, Bundle bundle) {
        if (mBaiduMap != null && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            View mark = View.inflate(mContext, R.layout.map_marker_warning_view, null);
            ImageView view = (ImageView) mark.findViewById(R.id.iv_warning);
            log.e("showWarningMarkers");
            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            BitmapDescriptor bitmapDescriptor =
                    BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitmapFromView(mark));
            OverlayOptions options = new MarkerOptions().position(latLng).icon(bitmapDescriptor).extraInfo(bundle).zIndex(2);
            mWarningOverlays.add(mBaiduMap.addOverlay(options));
        }
    }
}
