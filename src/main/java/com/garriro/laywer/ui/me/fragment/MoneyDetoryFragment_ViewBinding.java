/*
 * Connects a MoneyDetoryFragment's recycler view and refresh layout to the views with matching ids
 * in its layout. unbind nulls both fields after clearing its own target reference, so each binding
 * can be cleared only once.
 */
package com.garriro.laywer.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.laywer.R;
import com.garriro.network.widget.FullRecyclerView;

public class MoneyDetoryFragment_ViewBinding implements Unbinder {
  private MoneyDetoryFragment target;

  @UiThread
  public MoneyDetoryFragment_ViewBinding(MoneyDetoryFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the quoted field, if the id is absent or the view is of another
    // type.
    target.rvMoneyDestory = Utils.findRequiredViewAsType(source, R.id.rv_money_destory, "field 'rvMoneyDestory'", FullRecyclerView.class);
    target.refreshMoneyDestory = Utils.findRequiredViewAsType(source, R.id.refresh_money_destory, "field 'refreshMoneyDestory'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyDetoryFragment target = this.target;
    // A null target here means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoneyDestory = null;
    target.refreshMoneyDestory = null;
  }
}
