/* Stand-in for the Baidu map SDK (not served): gesture and compass switches. The stand-in map has
 * no rotate or overlook gestures and no compass, so there is nothing to switch. */
package com.baidu.mapapi.map;

public final class UiSettings {

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
