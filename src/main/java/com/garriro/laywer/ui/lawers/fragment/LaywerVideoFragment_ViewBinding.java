/*
 * Binds LaywerVideoFragment's list, refresh layout and no-data view to views found by id under a
 * source view, and nulls them on unbind. The constructor must run before the fragment touches
 * those fields.
 */
package com.garriro.laywer.ui.lawers.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.laywer.R;
import com.garriro.network.widget.FullRecyclerView;

public class LaywerVideoFragment_ViewBinding implements Unbinder {
  private LaywerVideoFragment target;

  @UiThread
  public LaywerVideoFragment_ViewBinding(LaywerVideoFragment target, View source) {
    this.target = target;

    // Looks up each id under source and casts the view to the field's type. ButterKnife throws,
    // naming the field, if the view is absent or of another type.
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rv_book, "field 'rvBook'", FullRecyclerView.class);
    target.refreshBook = Utils.findRequiredViewAsType(source, R.id.refresh_book, "field 'refreshBook'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaywerVideoFragment target = this.target;
    // Unbinding nulls the stored target first, so a repeated call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBook = null;
    target.refreshBook = null;
    target.llNodata = null;
  }
}
