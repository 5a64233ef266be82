/*
 * Stand-in for Baidu map's BitmapDescriptor (stubs/): an icon for the map (the stand-in map draws
 * none).
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
