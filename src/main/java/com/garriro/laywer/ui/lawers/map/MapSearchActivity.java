/*
 * Turns typed text into place suggestions and returns the chosen one to the caller. Each text
 * change sends a suggestion request. Each answer is rebuilt into PoiInfo rows that replace the
 * list in a MapAdapter, and a tap puts that row's address and coordinates into the result and
 * finishes. The SuggestionSearch is destroyed in closeActivity().
 */
package com.garriro.laywer.ui.lawers.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.dalvirio.lib.annotation.ContentView;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.activity.BaseMapActivity;
import com.xz.xadapter.XRvPureAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Address search of the map screens: the typed text is completed into places, and the tapped one
 * goes back as MAP_SEARCH_ADDRESS, MAP_SEARCH_LONGITUDE and MAP_SEARCH_LATITUDE.
 */
@ContentView(R.layout.activity_map_search)
public class MapSearchActivity extends BaseMapActivity {
    private SuggestionSearch mSuggestionSearch;
    /**
     * This adapter is never given a user place, so its rows are only the current suggestions, and
     * row 0 is highlighted after each refresh.
     */
    private MapAdapter mAdapter;

    @Override
    public void onDalviRioCreate(Bundle savedInstanceState) {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_map_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MapAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new XRvPureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int pos) {
                // pos indexes the adapter's rows, which here are just the suggestions, so the
                // tapped row is the one returned. Longitude and latitude go out as the doubles of
                // its point.
                PoiInfo poiInfo = mAdapter.getItem(pos);
                Intent intent = new Intent();
                intent.putExtra("MAP_SEARCH_ADDRESS", poiInfo.address);
                intent.putExtra("MAP_SEARCH_LONGITUDE", poiInfo.location.longitude);
                intent.putExtra("MAP_SEARCH_LATITUDE", poiInfo.location.latitude);
                // The result must be set before finish() for the caller to receive it with
                // RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult result) {
                // A fresh list is made for each answer; on any error it stays empty, so the screen
                // is cleared instead of showing the previous places.
                List<PoiInfo> places = new ArrayList<>();
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
                        // Suggestions without a point are skipped because the tap handler reads
                        // location.longitude and location.latitude, which would fail on a null
                        // point.
                        if (info.pt != null) {
                            PoiInfo poiInfo = new PoiInfo();
                            poiInfo.name = info.key;
                            poiInfo.address = info.address;
                            poiInfo.city = info.city;
                            poiInfo.location = info.pt;
                            places.add(poiInfo);
                        }
                    }
                }
                // Passing true refreshes the adapter, so each answer replaces the previous rows
                // rather than adding to them.
                mAdapter.setDatas(places, true);
            }
        });
        ((EditText) findViewById(R.id.et_map_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit with the whole current text, so typing a word sends
                // one request per character; the answers arrive through the listener above.
                mSuggestionSearch.requestSuggest(new SuggestionSearchOption().city("").keyword(s.toString()));
            }
        });
    }

    @Override
    public void closeActivity() {
        mSuggestionSearch.destroy();
    }
}
