/*
 * Turns a city and street address into coordinates with one GeoCoder that reports back to this
 * object, which forwards the outcome to a BaiduMapListener. Callers invoke beginGeo and get the
 * answer later in onGetGeoCodeResult; destroyGeo releases the geocoder.
 */
package com.support.map;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class BaiduMapWrapper implements OnGetGeoCoderResultListener {
    private GeoCoder mGeoCoder;
    private String city;
    private BaiduMapListener baiduMapListener;

    public BaiduMapWrapper(BaiduMapListener baiduMapListener){
        this.baiduMapListener = baiduMapListener;
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(this);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A null result or any error code yields a fixed failure message; otherwise each
        // coordinate is passed through DecimalPointUtils.parse with 6 before reaching the
        // listener.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址有误
            baiduMapListener.onGetGeoCodeFail("地址信息错误");
            return;
        }
        Double latitude = DecimalPointUtils.parse(geoCodeResult.getLocation().latitude,6);
        Double longitude = DecimalPointUtils.parse(geoCodeResult.getLocation().longitude,6);
        baiduMapListener.onGetGeoCode(latitude,longitude);

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }
    /**
     * address is sent as the city and detailAdress as the street address.
     */
    public void beginGeo(String address,String detailAdress){
        System.out.println(address+" "+detailAdress);
        mGeoCoder.geocode(new GeoCodeOption()
                .city(address).address(detailAdress));
    }
    public void destroyGeo() {
        mGeoCoder.destroy();
    }
}
