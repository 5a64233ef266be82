/*
 * Stand-in for Baidu map's MapPoi (stubs/): a labelled place tapped on the map (the stand-in map
 * shows none).
 */
package com.baidu.mapapi.map;

public class MapPoi {
}
