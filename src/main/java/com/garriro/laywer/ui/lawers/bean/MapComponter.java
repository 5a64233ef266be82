/*
 * Holds references to a recycler list, a refresh layout, a Baidu map view and two image buttons,
 * each tied by @BindView to a layout id and filled in by MapComponter_ViewBinding.
 */
package com.garriro.laywer.ui.lawers.bean;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.laywer.R;

public class MapComponter {

    @BindView(R.id.am_rv)
    public RecyclerView mRecyclerView;

    @BindView(R.id.am_srl)
    public SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.am_map)
    public MapView mMapView;

    @BindView(R.id.am_location)
    public ImageView mLocationButton;

    @BindView(R.id.am_search)
    public ImageView mSearchButton;

}
