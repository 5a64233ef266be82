/*
 * Binds LaywerAddFenleiActivitys' view fields to views from its layout and sends clicks on the
 * back arrow and the save button to the activity's onViewClicked. The constructor fills the fields
 * and installs the listeners; unbind clears both and may run only once.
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

public class LaywerAddFenleiActivitys_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call throws.
   */
  private LaywerAddFenleiActivitys target;

  /**
   * Views that carry click listeners, kept so that unbind can detach those listeners.
   */
  private View view2131755367;

  private View view2131755747;

  @UiThread
  public LaywerAddFenleiActivitys_ViewBinding(LaywerAddFenleiActivitys target) {
    // Given only the activity, views are looked up from its window's decor view, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaywerAddFenleiActivitys_ViewBinding(final LaywerAddFenleiActivitys target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, so a
    // mismatched layout fails at bind time rather than later.
    target.firstRecyclerView = Utils.findRequiredViewAsType(source, R.id.firstRecyclerView, "field 'firstRecyclerView'", RecyclerView.class);
    target.secondRecyclerView = Utils.findRequiredViewAsType(source, R.id.secondRecyclerView, "field 'secondRecyclerView'", RecyclerView.class);
    target.threeRecyclerView = Utils.findRequiredViewAsType(source, R.id.threeRecyclerView, "field 'threeRecyclerView'", RecyclerView.class);
    target.threeView = Utils.findRequiredView(source, R.id.view_threeRecyclerView, "field 'threeView'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755367 = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a rapid double
    // tap runs onViewClicked once.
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
    // The title id belongs to the com.garriro.network module's R class, not the app's.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.garriro.network.R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaywerAddFenleiActivitys target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstRecyclerView = null;
    target.secondRecyclerView = null;
    target.threeRecyclerView = null;
    target.threeView = null;
    target.rlBack = null;
    target.tvRightSave = null;
    target.tvTitle = null;

    // Detaching the listeners removes the click listeners' hold on the activity through target.
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
    view2131755747.setOnClickListener(null);
    view2131755747 = null;
  }
}
