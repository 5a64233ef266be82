/*
 * Wires the activity's bound fields and click method to the views found under a source view, and
 * undoes that wiring in unbind. The constructor looks up each id, casts the view to its field's
 * type and attaches debounced click listeners to rl_back and tv_right_save, both routed to
 * onViewClicked. It keeps the two clicked views so their listeners can be removed later.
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

import com.garriro.laywer.R;

public class FenleiLaywerActivitys_ViewBinding implements Unbinder {
  private FenleiLaywerActivitys target;

  private View view2131755367;

  private View view2131755747;

  @UiThread
  public FenleiLaywerActivitys_ViewBinding(FenleiLaywerActivitys target) {
    // With no source given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenleiLaywerActivitys_ViewBinding(final FenleiLaywerActivitys target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is absent from the layout or the view is of
    // another type, so a layout change surfaces here.
    target.firstRecyclerView = Utils.findRequiredViewAsType(source, R.id.firstRecyclerView, "field 'firstRecyclerView'", RecyclerView.class);
    target.secondRecyclerView = Utils.findRequiredViewAsType(source, R.id.secondRecyclerView, "field 'secondRecyclerView'", RecyclerView.class);
    target.threeRecyclerView = Utils.findRequiredViewAsType(source, R.id.threeRecyclerView, "field 'threeRecyclerView'", RecyclerView.class);
    target.threeView = Utils.findRequiredView(source, R.id.view_threeRecyclerView, "field 'threeView'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755367 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive too close together, so a double
    // tap on back or save reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_save, "field 'tvRightSave' and method 'onViewClicked'");
    target.tvRightSave = Utils.castView(view, R.id.tv_right_save, "field 'tvRightSave'", TextView.class);
    view2131755747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.garriro.network.R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenleiLaywerActivitys target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstRecyclerView = null;
    target.secondRecyclerView = null;
    target.threeRecyclerView = null;
    target.threeView = null;
    target.rlBack = null;
    target.tvRightSave = null;
    target.tvTitle = null;

    // Removing the listeners drops their references to the activity.
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
    view2131755747.setOnClickListener(null);
    view2131755747 = null;
  }
}
