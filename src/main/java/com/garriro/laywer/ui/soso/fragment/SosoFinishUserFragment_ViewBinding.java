/*
 * Binds and clears the three annotated view fields of SosoFinishUserFragment by looking up their
 * ids in the given root view.
 */
package com.garriro.laywer.ui.soso.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.laywer.R;
import com.garriro.network.widget.FullRecyclerView;

public class SosoFinishUserFragment_ViewBinding implements Unbinder {
  private SosoFinishUserFragment target;

  @UiThread
  public SosoFinishUserFragment_ViewBinding(SosoFinishUserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time.
    target.rvSoso = Utils.findRequiredViewAsType(source, R.id.rv_soso, "field 'rvSoso'", FullRecyclerView.class);
    target.refashSoso = Utils.findRequiredViewAsType(source, R.id.refash_soso, "field 'refashSoso'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SosoFinishUserFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSoso = null;
    target.refashSoso = null;
    target.llNodata = null;
  }
}
