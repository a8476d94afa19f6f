/* Stand-in for the Baidu map SDK (not served): the map view drawn on a texture. Without a GL
 * surface the two views are one, so this is a MapView. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
