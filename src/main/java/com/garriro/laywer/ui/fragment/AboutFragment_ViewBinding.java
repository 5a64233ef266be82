/*
 * Binds three views of an AboutFragment: the constructor finds each one by id in source and stores
 * it in the fragment's field, and unbind sets those fields and its own target back to null.
 * findRequiredViewAsType fails at once when an id is missing or of another type, and names the
 * field in its message.
 */
package com.garriro.laywer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.laywer.R;
import com.garriro.network.widget.FullRecyclerView;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.rvAbout = Utils.findRequiredViewAsType(source, R.id.rv_about, "field 'rvAbout'", FullRecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refreshAbout = Utils.findRequiredViewAsType(source, R.id.refresh_about, "field 'refreshAbout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAbout = null;
    target.llNodata = null;
    target.refreshAbout = null;
  }
}
