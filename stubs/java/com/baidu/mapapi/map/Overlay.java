/*
 * Stand-in for Baidu map's Overlay (stubs/): something drawn on the map.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
