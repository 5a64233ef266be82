/*
 * Lets the user pick a place on a Baidu map and returns its coordinates to the calling screen. Map
 * setup and search are delegated to the injected MapService, which is initialised in
 * onDalviRioCreate. Resume, pause and destroy are forwarded to mSer.mCom. The search button opens
 * MapSearchActivity under request code 505, and its address and coordinates are handed to
 * mSer.searchStr. The submit button returns the longitude and latitude of the adapter item at
 * mIndexTag with RESULT_OK and closes.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.PoiInfo;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.map.MapSearchActivity;
import com.garriro.laywer.ui.lawers.map.MapService;
import com.dalvirio.lib.annotation.ContentView;
import com.dalvirio.lib.annotation.Injection;

@ContentView(R.layout.activity_lawyer_map)
public class LaywerMapActivity extends BaseMapActivity {
    @Injection MapService mSer;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // The Baidu SDK has to be initialised before any map view is created, so this runs before
        // super.onCreate.
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate(savedInstanceState);
        findViewById(R.id.am_submit).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The chosen place is the adapter item at the adapter's current mIndexTag, so this
                // reads whatever item that index points to when submit is tapped.
                PoiInfo poiInfo = mSer.getmMapAdapter().getItem(mSer.getmMapAdapter().getmIndexTag());
                Intent intent=new Intent();
                // The caller reads the coordinates back as double extras under "longitude" and
                // "latitude".
                intent.putExtra("longitude",poiInfo.location.longitude);
                intent.putExtra("latitude",poiInfo.location.latitude);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        findViewById(R.id.am_search).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // 505 is the request code that onActivityResult checks for, so the two values must
                // stay equal.
                openActivityResult(MapSearchActivity.class, null, 505);
            }
        });
    }

    @Override public void onDalviRioCreate(Bundle savedInstanceState) {
        mSer.init(this);
    }



    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 505 && resultCode == RESULT_OK && data != null) {
            String add = data.getStringExtra("MAP_SEARCH_ADDRESS");
            // If the search result has no coordinates, 0 is passed on for both longitude and
            // latitude.
            double mLon = data.getDoubleExtra("MAP_SEARCH_LONGITUDE", 0);
            double mLat = data.getDoubleExtra("MAP_SEARCH_LATITUDE", 0);
            mSer.searchStr(add, mLon, mLat);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        mSer.mCom.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
        mSer.mCom.onPause();
    }

    /**
     * MapService gets onExit before mSer.mCom is destroyed.
     */
    @Override public void closeActivity() {
        mSer.onExit();
        mSer.mCom.onDestroy();
    }
}
