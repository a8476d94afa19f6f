/* Stand-in for the Baidu map SDK (not served): a circle on a map, radius in metres. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

final class Circle extends Overlay {
    final LatLng center;
    final int radius;
    final int fillColor;
    final Stroke stroke;

    Circle(LatLng center, int radius, int fillColor, Stroke stroke, int zIndex) {
        super(zIndex);
        this.center = center;
        this.radius = radius;
        this.fillColor = fillColor;
        this.stroke = stroke;
    }
}
