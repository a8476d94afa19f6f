/* Stand-in for the Baidu map SDK (not served): an outline, width in pixels and ARGB colour. */
package com.baidu.mapapi.map;

public final class Stroke {
    final int width;
    final int color;

    public Stroke(int width, int color) {
        this.width = width;
        this.color = color;
    }
}
