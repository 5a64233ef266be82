/*
 * Connects the view fields of a MeOrderFragment to views looked up by id in an inflated layout,
 * and disconnects them again. The constructor finds four required views (a recycler view, a
 * refresh layout, an empty-state layout and a search field) and stores them on the target. unbind
 * nulls those fields and drops its own reference to the target, so each binding can be cleared
 * only once.
 */
package com.garriro.laywer.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.laywer.R;
import com.garriro.network.widget.FullRecyclerView;

public class MeOrderFragment_ViewBinding implements Unbinder {
  private MeOrderFragment target;

  @UiThread
  public MeOrderFragment_ViewBinding(MeOrderFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception naming the quoted field if the
    // id is missing from the layout or the view is of another type, so the layout must contain all
    // four ids.
    target.rvMoneyDestory = Utils.findRequiredViewAsType(source, R.id.rv_money_destory, "field 'rvMoneyDestory'", FullRecyclerView.class);
    target.refreshMoneyDestory = Utils.findRequiredViewAsType(source, R.id.refresh_money_destory, "field 'refreshMoneyDestory'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.etSosoOrder = Utils.findRequiredViewAsType(source, R.id.et_soso_order, "field 'etSosoOrder'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeOrderFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind call reaches this
    // check and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoneyDestory = null;
    target.refreshMoneyDestory = null;
    target.llNodata = null;
    target.etSosoOrder = null;
  }
}
