/*
 * Stand-in for Baidu map's UiSettings (stubs/): the gestures and controls of the map; the stand-in
 * map has none to switch.
 */
package com.baidu.mapapi.map;

public class UiSettings {
    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
