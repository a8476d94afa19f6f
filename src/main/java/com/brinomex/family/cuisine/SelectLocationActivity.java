/*
 * Lets the user pick a service location on a Baidu map and send it back, with a typed address, to
 * the screen that opened it. initMap sets up the map and starts BaiduLocationWrapper, whose
 * onLocResult centres the map on the device and drops the first marker there; map and POI taps
 * then move that marker. Every marker change goes through updateMarker, which also records the
 * latitude and longitude that confirm checks and returns.
 */
package com.brinomex.family.cuisine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.support.map.BaiduLocationWrapper;
import com.support.map.DecimalPointUtils;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class SelectLocationActivity extends BaseActivity implements BaiduLocationWrapper.ILocationResult, BaiduMap.OnMapClickListener {
    @ViewInject(R.id.mapView)
    private MapView mMap;
    /**
     * Last device fix shown on the map's location layer; rebuilt on each location result.
     */
    private MyLocationData locData;
    @ViewInject(R.id.address)
    private EditText mAddress;
    private BaiduMap mBaiduMap;
    /**
     * Coordinates of the current marker; null until a location result or a tap arrives, which
     * confirm treats as no place chosen yet.
     */
    private Double mCurrentLon;
    private Double mCurrentLat;
    private BaiduLocationWrapper mLocWrapper;


    @Override
    public int onLayoutId() {
        return R.layout.activity_select_location;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {

        setBaseTitle(R.string.des_select_location);

        initMap();
    }


    /**
     * Requires a non-empty address first, then a picked point; only then does it send lat, lon and
     * address back with result code 101 and close. Each coordinate goes through
     * DecimalPointUtils.parse with 6 and is passed as a String, so the caller must parse it back.
     */
    @Event(R.id.confirm)
    private void confirm(View v) {
        String address = mAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ShowInfo("请填写地址信息");
        } else if (mCurrentLat==null || mCurrentLon ==null){
            ShowInfo("请点击地图，选择服务地点");
        } else {
            Intent data = new Intent();
            data.putExtra("lat", String.valueOf(DecimalPointUtils.parse(mCurrentLat,6)));
            data.putExtra("lon", String.valueOf(DecimalPointUtils.parse(mCurrentLon ,6)));
            data.putExtra("address", address);
            setResult(101, data);
            onBaseClosePage();
        }
    }

    private void initMap() {

        mMap.showZoomControls(false);
        mBaiduMap = mMap.getMap();
        //隐藏指南针
        mBaiduMap.setCompassEnable(false);
        // Max zoom 21, min 12; the zoom of 15 used when centring on the device lies inside this
        // range.
        mBaiduMap.setMaxAndMinZoomLevel(21,12);;

        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);


        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化，获取当前位置
        mLocWrapper = new BaiduLocationWrapper(this, this);

        mBaiduMap.setOnMapClickListener(SelectLocationActivity.this);



    }

    @Override
    public void onLocResult(BDLocation bdLocation) {
        if (bdLocation != null && mMap != null) {
            // map view 销毁后不在处理新接收的位置

            locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();


            // Shows the fix, with its accuracy radius, on the location layer enabled in initMap.
            mBaiduMap.setMyLocationData(locData);

            LatLng ll = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(15.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));


            // Also puts the marker on the device position, so confirm works without any tap; a tap
            // or a later location result replaces it.
            updateMarker(ll);

        }
    }

    @Override
    public void onLocFail() {
        ShowInfo("定位失败");
    }

    /**
     * 在地图上画一个圆
     *
     * @param llCircle
     */
    private void painCircle(LatLng llCircle) {
        OverlayOptions ooCircle = new CircleOptions().fillColor(0x2605931E)
                .center(llCircle).stroke(new Stroke(3, 0x4005931E))
                .radius(2000);
        mBaiduMap.addOverlay(ooCircle);
    }


    /**
     * Stops location updates and the location layer before destroying the map view; mMap is then
     * nulled so a location result that arrives afterwards is skipped by the check in onLocResult.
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


    @Override
    public void onMapClick(LatLng latLng) {
        updateMarker(latLng);
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        updateMarker(mapPoi.getPosition());
        return false;
    }


    /**
     * One icon shared by every marker, created once per activity instance.
     */
    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);

    /**
     * Keeps a single marker on the map: clear() removes every overlay, including any circle drawn
     * by painCircle, before the new marker is added. The coordinates that confirm returns are
     * updated first.
     */
    private void updateMarker(LatLng latLng) {
        mCurrentLon = latLng.longitude;
        mCurrentLat = latLng.latitude;
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(markerIcon);
        mBaiduMap.clear();
        mBaiduMap.addOverlay(markerOptions);
    }

}
