/*
 * Hosts the map screen: it initializes the Baidu map SDK, hands setup to an injected
 * MapSosoService, and opens MapSearchActivity from the search view. A chosen result comes back
 * under request code 505, and its address and coordinates are passed to mSer.searchStr. Resume,
 * pause and close are forwarded to mSer and its mCom.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.map.MapSearchActivity;
import com.garriro.laywer.ui.lawers.map.MapSosoService;
import com.dalvirio.lib.annotation.ContentView;
import com.dalvirio.lib.annotation.Injection;

@ContentView(R.layout.activity_lawyer_map_soso)
public class LaywerSosoMapActivity extends BaseMapActivity {

    @Injection
    MapSosoService mSer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The map SDK must be initialized before any layout containing a map view is inflated, so
        // this call comes before super.onCreate.
        SDKInitializer.initialize(getApplicationContext());

        super.onCreate(savedInstanceState);

        findViewById(R.id.am_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 505 must match the request code checked in onActivityResult, or the search
                // result is ignored.
                openActivityResult(MapSearchActivity.class,null,505);
            }
        });
    }

    @Override
    public void onDalviRioCreate(Bundle savedInstanceState) {
        mSer.init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //查看地图搜索结果
        if(requestCode==505&&resultCode==RESULT_OK){
            if(data!=null){
                String address = data.getStringExtra("MAP_SEARCH_ADDRESS");
                // Missing coordinates default to 0, so searchStr receives 0,0 instead of failing.
                double longitude = data.getDoubleExtra("MAP_SEARCH_LONGITUDE",0);
                double latitude = data.getDoubleExtra("MAP_SEARCH_LATITUDE",0);

                mSer.searchStr(address,longitude,latitude);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSer.mCom.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSer.mCom.onPause();
    }

    @Override
    public void closeActivity() {
        // The service's exit step runs before mCom is destroyed.
        mSer.onExit();
        mSer.mCom.onDestroy();
    }

}
