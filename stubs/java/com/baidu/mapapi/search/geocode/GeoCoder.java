/*
 * Stand-in for Baidu search's GeoCoder (stubs/), answering on the main thread. Reverse geocoding
 * names the asked point with the address parts of the laywer.location setting (LocationSetting),
 * with one place there; geocoding puts an address at a point computed from its text near the
 * setting's location. After destroy() it answers nothing.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        LocationSetting s = LocationSetting.read();
        result.location = option.location;
        result.poiList = new ArrayList<>();
        if (option.location == null || s == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            // The address comes from the laywer.location setting whatever point is asked, unlike
            // Baidu, which names the asked point.
            result.address = s.fullAddress();
            result.sematicDescription = s.address + "附近";
            PoiInfo here = new PoiInfo();
            here.name = s.address;
            here.address = s.fullAddress();
            here.city = s.city;
            here.location = option.location;
            result.poiList.add(here);
        }
        return answer(new Runnable() {
            @Override
            public void run() {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        LocationSetting s = LocationSetting.read();
        if (TextUtils.isEmpty(option.address) || s == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = option.city + option.address;
            // A made-up point within 0.05 degrees of the setting's location each way, fixed by the
            // text; Baidu returns the address's real place.
            result.location = LocationSetting.near(s.location, result.address, 0.1);
        }
        return answer(new Runnable() {
            @Override
            public void run() {
                listener.onGetGeoCodeResult(result);
            }
        });
    }

    private boolean answer(final Runnable call) {
        if (destroyed || listener == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    call.run();
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
