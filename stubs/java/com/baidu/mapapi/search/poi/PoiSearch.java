/*
 * Stand-in for the Baidu map search SDK (not served; a network service): place search. It knows
 * one place, the position of com.baidu.location.LocationSetting: a keyword that is part of its
 * address or city finds it on page 0; anything else gets RESULT_NOT_FOUND. Answers are posted to
 * the main looper; none come after destroy().
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        if (option.pageNum == 0 && LocationSetting.matches(option.keyword)) {
            PoiInfo place = new PoiInfo();
            place.location = new LatLng(LocationSetting.latitude(), LocationSetting.longitude());
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.allPoi = Collections.singletonList(place);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
