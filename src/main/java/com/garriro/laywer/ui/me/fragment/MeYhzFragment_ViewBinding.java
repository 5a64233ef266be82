/*
 * Connects a MeYhzFragment's recycler view, refresh layout and empty-state layout to the views
 * with matching ids in its inflated layout. unbind nulls those fields and clears the stored target
 * first, so a second call on the same binding throws.
 */
package com.garriro.laywer.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.laywer.R;
import com.garriro.network.widget.FullRecyclerView;

public class MeYhzFragment_ViewBinding implements Unbinder {
  private MeYhzFragment target;

  @UiThread
  public MeYhzFragment_ViewBinding(MeYhzFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view has another type.
    target.rvMoneyDestory = Utils.findRequiredViewAsType(source, R.id.rv_money_destory, "field 'rvMoneyDestory'", FullRecyclerView.class);
    target.refreshMoneyDestory = Utils.findRequiredViewAsType(source, R.id.refresh_money_destory, "field 'refreshMoneyDestory'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeYhzFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoneyDestory = null;
    target.refreshMoneyDestory = null;
    target.llNodata = null;
  }
}
