/*
 * Stand-in for Baidu search's SuggestionSearch (stubs/): answers, on the main thread, one place
 * named by the typed text, in the given city (else the laywer.location setting's), at the point
 * GeoCoder gives that city + text; empty text gives RESULT_NOT_FOUND. After destroy() it answers
 * nothing.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggest(SuggestionSearchOption option) {
        if (destroyed || listener == null) {
            return false;
        }
        final SuggestionResult result = new SuggestionResult();
        result.allSuggestions = new ArrayList<>();
        LocationSetting s = LocationSetting.read();
        String text = option.keyword.trim();
        if (text.isEmpty() || s == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = text;
            info.city = TextUtils.isEmpty(option.city) ? s.city : option.city;
            info.district = s.district;
            info.address = info.city + text;
            info.pt = LocationSetting.near(s.location, option.city + text, 0.1);
            result.allSuggestions.add(info);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
