/*
 * Stand-in for Baidu search's PoiSearch (stubs/): takes the listener the map screen sets; the app
 * starts no search through it.
 */
package com.baidu.mapapi.search.poi;

public class PoiSearch {

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
    }

    public void destroy() {
    }
}
