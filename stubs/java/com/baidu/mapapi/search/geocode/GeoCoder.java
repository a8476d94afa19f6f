/*
 * Stand-in for the Baidu map search SDK (not served; a network service): geocoding. It knows one
 * place, the position of com.baidu.location.LocationSetting: an address that is part of its
 * address or city gets that point; any other gets RESULT_NOT_FOUND. Answers are posted to the main
 * looper; none come after destroy().
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        if (LocationSetting.matches(option.address)) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.location = new LatLng(LocationSetting.latitude(), LocationSetting.longitude());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
