/*
 * Stand-in for the Baidu map SDK (not served; its engine is native and checks a key over the net):
 * initialization. The stand-in map, location and search classes need no engine, so there is
 * nothing to load or check.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
