/*
 * Connects MeCollectFragment's three view fields to views in its inflated layout and later
 * releases them. The constructor looks up each id in source and assigns it, failing if a view is
 * absent or of another type. unbind nulls the fields and forgets the fragment.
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

public class MeCollectFragment_ViewBinding implements Unbinder {
  private MeCollectFragment target;

  @UiThread
  public MeCollectFragment_ViewBinding(MeCollectFragment target, View source) {
    this.target = target;

    target.rvMoneyDestory = Utils.findRequiredViewAsType(source, R.id.rv_money_destory, "field 'rvMoneyDestory'", FullRecyclerView.class);
    target.refreshMoneyDestory = Utils.findRequiredViewAsType(source, R.id.refresh_money_destory, "field 'refreshMoneyDestory'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCollectFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoneyDestory = null;
    target.refreshMoneyDestory = null;
    target.llNodata = null;
  }
}
