/*
 * Runs keyword searches within a city through one PoiSearch and draws the hits as markers on the
 * given BaiduMap, reporting success or a message through IPoiView. Results arrive later in
 * onGetPoiResult, which clears earlier overlays, places markers and fits the camera to them.
 */
package com.support.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.List;

public class PoiSearchWrapper implements OnGetPoiSearchResultListener {

    private PoiSearch mPoiSearch = null;
    /**
     * Caps how many markers one result draws; located POIs beyond the tenth are ignored.
     */
    private int MAX_POI_SIZE = 10;
    private BaiduMap mMap;
    private IPoiView iPoiView;

    public PoiSearchWrapper(BaiduMap mMap,IPoiView iPoiView){
        this.mMap  = mMap;
        this.iPoiView = iPoiView;
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }
    /**
     * Requests only the first result page, page 0.
     */
    public void searchInCity(String city,String keyAddress) {
        mPoiSearch.searchInCity(new PoiCitySearchOption()
                .city(city)
                .keyword(keyAddress)
                .pageNum(0));

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null or not-found result reports a fixed message; success with a non-null list draws
        // markers and reports success; an ambiguous keyword reports the suggested cities; a null
        // list or any other error code produces no callback.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            iPoiView.onPoiFail("未找到结果");
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            if (allPoi!=null) {
                mMap.clear();
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                int markerSize = 0;
                // POIs without a location are skipped without counting, so with 15 POIs of which
                // the third has none, markers go on indices 0, 1 and 3 to 10 before the cap of 10
                // stops the loop at index 11.
                for(int i=0;i<allPoi.size();i++){
                    if(markerSize >= MAX_POI_SIZE){
                        break;
                    }
                    if(allPoi.get(i).location==null){
                        continue;
                    }

                    MarkerOptions ooA = new MarkerOptions().icon(BitmapDescriptorFactory.fromAsset("ic_marker_hide.png")).position(poiResult.getAllPoi().get(i).location);
                    builder.include(ooA.getPosition());
                    mMap.addOverlay(ooA);
                    markerSize++;
                }
                // The camera is moved to a bounding box around exactly the markers just placed.
                LatLngBounds bounds= builder.build();
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(bounds);
                mMap.setMapStatus(u);
                iPoiView.onPoiSuccess();
            }
            return ;
        }

        if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // The message is fixed text around the suggested city names, each followed by a comma.
            String strInfo = "在";
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            iPoiView.onPoiFail(strInfo);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    public void destroy() {
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
    }

    public interface IPoiView{
        void onPoiSuccess();
        void onPoiFail(String msg);
    }
}
