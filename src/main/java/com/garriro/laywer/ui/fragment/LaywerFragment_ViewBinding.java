/*
 * Connects the fragment's rvLsHome field to its view and clears it again: the constructor finds
 * the required view by id and casts it, and unbind nulls both field and target.
 */
package com.garriro.laywer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.laywer.R;

public class LaywerFragment_ViewBinding implements Unbinder {
  private LaywerFragment target;

  @UiThread
  public LaywerFragment_ViewBinding(LaywerFragment target, View source) {
    this.target = target;

    target.rvLsHome = Utils.findRequiredViewAsType(source, R.id.rv_ls_home, "field 'rvLsHome'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaywerFragment target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLsHome = null;
  }
}
