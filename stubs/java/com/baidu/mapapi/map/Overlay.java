/* Stand-in for the Baidu map SDK (not served): something drawn on a map, stacked by zIndex. */
package com.baidu.mapapi.map;

public abstract class Overlay {
    final int zIndex;

    Overlay(int zIndex) {
        this.zIndex = zIndex;
    }
}
