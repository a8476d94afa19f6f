/* Stand-in for the Baidu map SDK (not served): something drawn on a map, stacked by zIndex. */
package com.baidu.mapapi.map;

public abstract class Overlay {
    final int zIndex;
    BaiduMap map;

    Overlay(int zIndex) {
        this.zIndex = zIndex;
    }

    public void remove() {
        if (map != null) map.remove(this);
    }
}
