/*
 * Binds the five MapComponter view fields to views found by id under a source view, and clears
 * them again on unbind. The constructor fills every field at once, and unbind hands the target
 * back exactly once.
 */
package com.garriro.laywer.ui.lawers.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.laywer.R;

public class MapComponter_ViewBinding implements Unbinder {
  /**
   * This is the bound object; it is non-null from construction until the first unbind, and unbind
   * uses null here to mark that the fields are already cleared.
   */
  private MapComponter target;

  @UiThread
  public MapComponter_ViewBinding(MapComponter target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the field's type. If the view
    // is missing or of the wrong type, ButterKnife throws, and the quoted field name appears in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.am_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.am_srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.am_map, "field 'mMapView'", MapView.class);
    target.mLocationButton = Utils.findRequiredViewAsType(source, R.id.am_location, "field 'mLocationButton'", ImageView.class);
    target.mSearchButton = Utils.findRequiredViewAsType(source, R.id.am_search, "field 'mSearchButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapComponter target = this.target;
    // The target reference is taken and nulled before the fields are cleared, so a second unbind
    // call fails at this check instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mMapView = null;
    target.mLocationButton = null;
    target.mSearchButton = null;
  }
}
