/*
 * Stand-in for Baidu map's SDKInitializer (stubs/): the map stand-ins need no engine, so there is
 * nothing to set up.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
