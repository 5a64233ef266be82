/*
 * Fills the three bound view fields of LaywerItemFragment by id when constructed and sets them
 * back to null on unbind. Unbind works once, since a second call finds target null and throws.
 */
package com.garriro.laywer.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.laywer.R;

public class LaywerItemFragment_ViewBinding implements Unbinder {
  private LaywerItemFragment target;

  @UiThread
  public LaywerItemFragment_ViewBinding(LaywerItemFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, and the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_item_laywer, "field 'recyclerView'", RecyclerView.class);
    target.refreshLaywer = Utils.findRequiredViewAsType(source, R.id.refresh_laywer, "field 'refreshLaywer'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaywerItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind call fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLaywer = null;
    target.llNodata = null;
  }
}
