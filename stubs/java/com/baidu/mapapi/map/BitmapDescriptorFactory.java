/*
 * Stand-in for Baidu map's BitmapDescriptorFactory (stubs/): map icons from resources.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
