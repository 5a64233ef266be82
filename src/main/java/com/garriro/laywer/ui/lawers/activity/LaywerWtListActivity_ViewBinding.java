/*
 * Wires `LaywerWtListActivity` to its layout by assigning the back row, title and list views to
 * its fields, and routes clicks on the back row to `onViewClicked`. `unbind` reverses this by
 * nulling the fields and removing the listener, and it may run only once.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.network.R;

public class LaywerWtListActivity_ViewBinding implements Unbinder {
  private LaywerWtListActivity target;

  private View rlBackView;

  @UiThread
  public LaywerWtListActivity_ViewBinding(LaywerWtListActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaywerWtListActivity_ViewBinding(final LaywerWtListActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is absent; the text only names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, com.garriro.laywer.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // The view is kept so `unbind` can later detach its listener.
    rlBackView = view;
    // ButterKnife's debouncing listener ignores a second click arriving in the same frame, so a
    // double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvWt = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.rv_wt, "field 'rvWt'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaywerWtListActivity target = this.target;
    // Nulling `target` marks the binding as cleared, so a second `unbind` call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rvWt = null;

    // Removing the listener drops the click path back into the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
