/* Stand-in for the Baidu map SDK (not served): describes a marker. period is kept by no one: the
 * stand-in shows a marker's first icon only. */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private List<BitmapDescriptor> icons = Collections.emptyList();
    private Bundle extraInfo;
    private int zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        icons = Collections.singletonList(icon);
        return this;
    }

    public MarkerOptions icons(ArrayList<BitmapDescriptor> icons) {
        this.icons = new ArrayList<>(icons);
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions period(int period) {
        return this;
    }

    @Override
    Overlay toOverlay() {
        return new Marker(position, icons, extraInfo, zIndex);
    }
}
