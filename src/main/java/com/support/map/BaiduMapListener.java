/*
 * Receives either geocoded latitude and longitude or a failure message.
 */
package com.support.map;

public interface BaiduMapListener {
    void onGetGeoCode(Double latitude,Double longitude);
    void onGetGeoCodeFail(String msg);
}
