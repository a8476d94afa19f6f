/* Stand-in for the Baidu map SDK (not served): a labelled place on the base map. The stand-in map
 * draws no base map, so it never reports a tap on one. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapPoi {
    private LatLng position;

    public LatLng getPosition() {
        return position;
    }
}
