/*
 * Stand-in for the Baidu map search SDK (not served; a network service): place suggestions. It
 * knows one place, the position of com.baidu.location.LocationSetting: a keyword that is part of
 * its address or city is answered with it (key = address, city, district "", pt = its point), and a
 * keyword that is part of the city also with the city itself, which as a region has no point (pt
 * null); any other keyword with RESULT_NOT_FOUND and no list. Answers are posted to the main looper;
 * none come after destroy().
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult();
        if (LocationSetting.matches(option.keyword)) {
            SuggestionResult.SuggestionInfo place = new SuggestionResult.SuggestionInfo();
            place.key = LocationSetting.address();
            place.city = LocationSetting.city();
            place.district = "";
            place.pt = new LatLng(LocationSetting.latitude(), LocationSetting.longitude());
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.suggestions = new ArrayList<>();
            result.suggestions.add(place);
            if (LocationSetting.city().contains(option.keyword.trim())) {
                SuggestionResult.SuggestionInfo city = new SuggestionResult.SuggestionInfo();
                city.key = LocationSetting.city();
                city.city = LocationSetting.city();
                city.district = "";
                result.suggestions.add(city);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
