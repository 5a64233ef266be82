/*
 * Runs a Baidu map screen inside a host Activity. It binds the map, a RecyclerView of places and
 * two buttons, then waits for the map to load before it creates the geocoder and POI search and
 * starts locating the user. On a location fix it centres the map, adds a "[位置]" entry for the
 * user, reads lawyer coordinates from the intent extra "lat", lowers the minimum zoom to suit the
 * farthest one, draws a marker for each, and opens a detail screen when a marker is tapped. After
 * each map move it reverse geocodes the centre to refill the list; the isRvClick flag stops a move
 * started from the list from triggering that lookup. init must run first, and onExit releases the
 * locator and both search objects.
 */
package com.garriro.laywer.ui.lawers.map;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.activity.LaywerDetailsActivity;
import com.garriro.laywer.ui.lawers.bean.LaywerMapLatBean;
import com.garriro.laywer.utils.MapUtils;
import com.garriro.network.utils.AToast;
import com.xz.xadapter.XRvPureAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图
 */
public class MapSosoService {
    private Activity mActivity;
    /**
     * Looked up from R.id.am_map in initView, so it is null until init has run.
     */
    public MapView mCom;
    private RecyclerView mRecyclerView;
    private ImageView mLocationButton;
    private ImageView mSearchButton;

    private BaiduMap mBaiduMap;
    private MapAdapter mMapAdapter;

    private MapPositioning                          mMapPositioning;
    private PoiSearch mPoiSearch;
    private GeoCoder  mGeoCoder;

    /**
     * Zoom level for every animated move made by setNewLatLngZoom; the local mapZoom in locSuccess
     * shadows it and only changes the minimum zoom level.
     */
    private float mapZoom = 10;

    private ProgressDialog mProgressDialog;

    /**
     * True after a list item is tapped, so the map move it causes does not reverse geocode and
     * replace the list; the next finger-down on the map clears it.
     */
    private boolean isRvClick = false;

    /**
     * Lawyer beans read from the intent in locSuccess; the marker click handler searches this list
     * to find the id of the tapped marker.
     */
    private ArrayList<LaywerMapLatBean> listObj;

    public MapAdapter getmMapAdapter() {
        return mMapAdapter;
    }

    public void setmMapAdapter(MapAdapter mMapAdapter) {
        this.mMapAdapter = mMapAdapter;
    }

    /**
     * The order matters: initView sets mBaiduMap and the views, which initSetting and initListener
     * then use.
     */
    public void init(Activity activity) {
        mActivity = activity;
        initView();
        initSetting();
        initListener();
    }

    private void initView() {
        mCom = (MapView) mActivity.findViewById(R.id.am_map);
        mRecyclerView = (RecyclerView) mActivity.findViewById(R.id.am_rv);
        mLocationButton = (ImageView) mActivity.findViewById(R.id.am_location);
        mSearchButton = (ImageView) mActivity.findViewById(R.id.am_search);


        mBaiduMap = mCom.getMap();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));

        mMapAdapter = new MapAdapter();
        // Tapping a row centres the map on that place at mapZoom and stores the row index as the
        // selected one, which doSubmit reads back.
        mMapAdapter.setOnItemClickListener(new XRvPureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int pos) {
                // Set before the animation starts, so that onMapStatusChangeFinish sees it when
                // the move ends and skips the reverse geocode.
                isRvClick = true;
                PoiInfo item = mMapAdapter.getItem(pos);
                setNewLatLngZoom(item.location);
                mMapAdapter.setmIndexTag(pos);
            }
        });
        mRecyclerView.setAdapter(mMapAdapter);
    }

    private void initSetting() {
        // 设置UI属性
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        // 禁止旋转手势
        uiSettings.setRotateGesturesEnabled(false);
        // 隐藏指南针
        uiSettings.setCompassEnabled(false);
        // 禁止 地图俯视手势
        uiSettings.setOverlookingGesturesEnabled(false);

        mCom.showZoomControls(false);
        mCom.showScaleControl(false);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 地图类型
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启楼块效果
        mBaiduMap.setBuildingsEnabled(true);
        // 限制缩放级别范围
        mBaiduMap.setMaxAndMinZoomLevel(21,10);
    }

    // 设置指定位置
    private LatLng setLatLng(double lat, double lng) {
        return new LatLng(lat, lng);
    }

    /**
     * Always uses the field mapZoom (10 unless changed), even after locSuccess has lowered the
     * minimum zoom level.
     */
    private void setNewLatLngZoom(LatLng newLatLng) {
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(newLatLng, mapZoom));
    }

    /**
     * Shows a progress dialog, registers callbacks on the MapPositioning singleton and starts it;
     * both callbacks dismiss the dialog. mGeoCoder must already exist, because locSuccess calls
     * it, so createSearch has to run first, as onMapLoaded does.
     */
    public void initUserLocation() {
        mProgressDialog = ProgressDialog.show(mActivity, null, "正在定位,请稍后");
        mMapPositioning = MapPositioning.getInstance();
        mMapPositioning.setmLocation(new MapPositioning.XbdLocation() {
            @Override
            public void locSuccess(BDLocation bdLocation) {
                mProgressDialog.dismiss();

                // Accuracy and direction are fixed at 0; only the fix's latitude and longitude are
                // used.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(0)
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(0)
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);

                BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_mark);

                MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
                MyLocationConfiguration config = new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker);

                LatLng latLng = setLatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                setNewLatLngZoom(latLng);


                PoiInfo poiInfo = new PoiInfo();
                poiInfo.location = latLng;
                // The address joins the fix's address string with its location description, with
                // no separator.
                poiInfo.address = bdLocation.getAddrStr() + bdLocation.getLocationDescribe();
                poiInfo.name = "[位置]";
                // This entry is shown at once; a successful reverse geocode of the same point
                // later replaces it with a semantic description.
                mMapAdapter.setmUserPoiInfo(poiInfo);

                double temp = 0;

                // Requires the launching intent to carry an ArrayList of LaywerMapLatBean under
                // the key "lat".
                listObj = (ArrayList<LaywerMapLatBean>) mActivity.getIntent().getSerializableExtra("lat");

                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));

                // temp starts as the distance to the first bean and the loop keeps the largest
                // distance; with an empty list it stays 0, so the minimum zoom below becomes 10.
                if (listObj.size() > 0) {
                    temp = MapUtils.getDistance(bdLocation.getLongitude(), Double.parseDouble(listObj.get(0).getLongitude()),
                            bdLocation.getLatitude(), Double.parseDouble(listObj.get(0).getLatitude()));

                    // 首先找到最大点离当前位置的最大距离为地区显示范围
                    for (int i = 0; i < listObj.size(); i++) {

                        double t = MapUtils.getDistance(bdLocation.getLongitude(), Double.parseDouble(listObj.get(i).getLongitude()),
                                bdLocation.getLatitude(), Double.parseDouble(listObj.get(i).getLatitude()));

                        if (t > temp) {

                            temp = MapUtils.getDistance(bdLocation.getLongitude(), Double.parseDouble(listObj.get(i).getLongitude()),
                                    bdLocation.getLatitude(), Double.parseDouble(listObj.get(i).getLatitude()));
                        }
                    }
                }


                // 最小缩放级别，只作用于此处，不改变字段 mapZoom
                int mapZoom;
                // Farther lawyers allow zooming further out; for example, a farthest distance of
                // 30 is above 20 and above 25 but at most 50, so the minimum zoom becomes 8.
                if (temp <= 20) {
                    mapZoom = 10;
                } else if (temp <= 25) {
                    mapZoom = 9;
                } else if (temp <= 50) {
                    mapZoom = 8;
                } else if (temp <= 100) {
                    mapZoom = 7;
                } else if (temp <= 200) {
                    mapZoom = 6;
                } else if (temp <= 500) {
                    mapZoom = 5;
                } else {
                    mapZoom = 4;
                }

                // The maximum stays 21 and only the lower bound changes; it replaces the range of
                // 21 to 10 set in initSetting.
                mBaiduMap.setMaxAndMinZoomLevel(21,mapZoom);

                // Draws one marker per bean at its parsed coordinates, which the click handler
                // below compares against.
                setImages(listObj);

                mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {

                        int id = 0;

                        for (int i = 0; i < listObj.size(); i++) {

                            // A marker is matched to a bean by comparing its latitude with the
                            // bean's latitude parsed as setImages does. The last match wins, and
                            // if nothing matches, id stays 0 and "0" is passed on as user_id.
                            if (marker.getPosition().latitude == Double.parseDouble(listObj.get(i).getLatitude())) {
                                id = listObj.get(i).getId();
                            }
                        }

                        // The matched id is passed as a string extra, and returning true marks the
                        // click as handled.
                        Intent in = new Intent(mActivity, LaywerDetailsActivity.class);
                        in.putExtra("user_id", id + "");
                        mActivity.startActivity(in);
                        return true;
                    }
                });
            }

            @Override
            public void locFailure(int errCode, String msg) {
                // On failure no markers are drawn and listObj is not loaded, so the marker handler
                // is never registered.
                mProgressDialog.dismiss();
                AToast.show(msg);
            }
        });
        mMapPositioning.start();
    }

    /**
     * 搜索指定位置
     */
    public void searchStr(String outAdd, double lon, double lat) {
        // Only coordinates where both values are above zero are used; zero or negative values,
        // such as western or southern positions, are ignored without any message. For example, lon
        // 116.4 and lat 39.9 pass.
        if (lon > 0 && lat > 0) {

            LatLng latLng = setLatLng(lat, lon);

            PoiInfo poiInfo = new PoiInfo();
            poiInfo.location = latLng;
            poiInfo.address = outAdd;
            poiInfo.name = "[位置]";
            mMapAdapter.setmUserPoiInfo(poiInfo);
            // The lookup replaces the user entry and the list; the animated move that follows also
            // ends in onMapStatusChangeFinish, which looks up the new centre again unless
            // isRvClick is still set.
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            setNewLatLngZoom(latLng);
        }
    }

    /**
     * Creates both search objects and their listeners; onMapLoaded calls it before
     * initUserLocation, which needs mGeoCoder.
     */
    private void createSearch() {
        mPoiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A POI result replaces the list contents with all POIs it returned.
                mMapAdapter.setDatas(poiResult.getAllPoi(), true);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);

        // 初始化geo检索实例
        mGeoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener getGeoListener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult != null && geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    // 详细地址检索失败
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Both a null result and any error code leave the list unchanged.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    // 详细地址检索失败: the user entry and the list stay as they are
                    return;
                }

                // On success the user entry becomes the looked-up point with its semantic
                // description, the list is replaced by the nearby POIs, and the view scrolls back
                // to the top.
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.location = result.getLocation();
                poiInfo.address = result.getSematicDescription();
                poiInfo.name = "[位置]";
                mMapAdapter.setmUserPoiInfo(poiInfo);

                List<PoiInfo> allPoi = result.getPoiList();
                mMapAdapter.setDatas(allPoi, true);
                mRecyclerView.scrollToPosition(0);
            }
        };
        mGeoCoder.setOnGetGeoCodeResultListener(getGeoListener);
    }

    private void initListener() {
        // Searching and locating start only once the map has loaded, and the two buttons stay
        // hidden until then.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // 地图加载完毕,开启定位按钮,搜索按钮,初始化搜索组件,地址解析组件,定位当前位置
                createSearch();
                initUserLocation();
                mLocationButton.setVisibility(View.VISIBLE);
                mSearchButton.setVisibility(View.VISIBLE);
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            //开始改变
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            //地图状态变化中
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Every pan or zoom that was not started by a list tap reverse geocodes the new
                // centre, so the list follows the map.
                if (!isRvClick) {
                    String mapStatusStr = mapStatus.toString();
                    LatLng centerLatLng = mapStatus.target;
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(centerLatLng));
                }
            }
        });
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Only a finger-down resets the flag, so after a list tap the user has to touch
                // the map before centre lookups start again.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    isRvClick = false;
                }
            }
        });
    }

    public void doSubmit() {
        // Fetches the list item at the index stored by the last row tap.
        PoiInfo poiInfo = mMapAdapter.getItem(mMapAdapter.getmIndexTag());

    }

    /**
     * Each object is checked for null because it is only created after the map has loaded, and
     * that may not have happened before exit.
     */
    public void onExit() {
        if (mMapPositioning != null) {
            mMapPositioning.onExit();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
    }

    /**
     * Each bean's latitude and longitude strings are parsed with Double.parseDouble, which throws
     * NumberFormatException for non-numeric text. All markers use the icon_mark drawable and are
     * added to the map in one addOverlays call.
     */
    public void setImages(ArrayList<LaywerMapLatBean> las) {

        List<OverlayOptions> option = new ArrayList<>();
        for (int i = 0; i < las.size(); i++) {

            double latitude = Double.parseDouble(las.get(i).getLatitude());
            double longitude = Double.parseDouble(las.get(i).getLongitude());
            LatLng point1 = new LatLng(latitude, longitude);
            OverlayOptions option1 = new MarkerOptions()
                    .position(point1)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_mark));
            option.add(option1);
        }
        mBaiduMap.addOverlays(option);
    }
}
