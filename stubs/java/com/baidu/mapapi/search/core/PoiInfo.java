/* Stand-in for the Baidu map search SDK (not served): one place found. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public LatLng location;
}
