/* Stand-in for the Baidu map SDK (not served): what BaiduMap.addOverlay turns into an overlay. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay toOverlay();
}
