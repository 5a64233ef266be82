/*
 * Stand-in for Baidu search's PoiIndoorResult (stubs/): places inside a building (never asked for
 * here).
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
