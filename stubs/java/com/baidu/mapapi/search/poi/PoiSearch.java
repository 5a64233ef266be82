/*
 * Stand-in for Baidu search's PoiSearch (stubs/): a nearby search answers, on the main thread, one
 * place per keyword (words split on blanks) at a point computed from the keyword within the radius;
 * no keyword or no point gives RESULT_NOT_FOUND. After destroy() it answers nothing.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || listener == null) {
            return false;
        }
        final PoiResult result = new PoiResult();
        result.allPoi = new ArrayList<>();
        LocationSetting s = LocationSetting.read();
        for (String word : option.keyword.trim().split("\\s+")) {
            if (word.isEmpty() || option.location == null) {
                continue;
            }
            PoiInfo poi = new PoiInfo();
            poi.name = word;
            poi.city = s != null ? s.city : "";
            poi.address = (s != null ? s.fullAddress() : "") + word;
            poi.location = LocationSetting.near(option.location, word, 1.4 * option.radius / 111000.0);
            result.allPoi.add(poi);
        }
        if (result.allPoi.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
