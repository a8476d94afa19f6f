/*
 * Stand-in for the Baidu map SDK (not served): a marker on a map. The map view shows it as a child
 * ImageView (its first icon; several icons don't alternate) whose click is the marker click.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Marker extends Overlay {
    final LatLng position;
    final List<BitmapDescriptor> icons;
    private final Bundle extraInfo;

    Marker(LatLng position, List<BitmapDescriptor> icons, Bundle extraInfo, int zIndex) {
        super(zIndex);
        this.position = position;
        this.icons = icons;
        this.extraInfo = extraInfo;
    }

    /** The very Bundle given to MarkerOptions.extraInfo, so changes to it stay with the marker. */
    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
