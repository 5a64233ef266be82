/*
 * Stand-in for Baidu map's MyLocationConfiguration (stubs/): how the user's position is shown (the
 * stand-in map draws nothing).
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { FOLLOWING }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
