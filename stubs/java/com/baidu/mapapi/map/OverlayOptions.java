/*
 * Stand-in for Baidu map's OverlayOptions (stubs/): the description of an overlay to add.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
