/*
 * Binds FenleiLaywerActivity's three wheel fields to the province, city and county views of its
 * window and clears them again in unbind.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.city.WheelRecyclerViews;

public class FenleiLaywerActivity_ViewBinding implements Unbinder {
  private FenleiLaywerActivity target;

  @UiThread
  public FenleiLaywerActivity_ViewBinding(FenleiLaywerActivity target) {
    // Searches from the decor view; each lookup throws IllegalStateException if its id is missing
    // or the view is not a WheelRecyclerViews.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenleiLaywerActivity_ViewBinding(FenleiLaywerActivity target, View source) {
    this.target = target;

    target.mProvinceWheel = Utils.findRequiredViewAsType(source, R.id.wheel_province, "field 'mProvinceWheel'", WheelRecyclerViews.class);
    target.mCityWheel = Utils.findRequiredViewAsType(source, R.id.wheel_city, "field 'mCityWheel'", WheelRecyclerViews.class);
    target.mCountyWheel = Utils.findRequiredViewAsType(source, R.id.wheel_county, "field 'mCountyWheel'", WheelRecyclerViews.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, because target is nulled on the first call; only field
    // references are dropped, since this binding sets no listeners.
    FenleiLaywerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProvinceWheel = null;
    target.mCityWheel = null;
    target.mCountyWheel = null;
  }
}
