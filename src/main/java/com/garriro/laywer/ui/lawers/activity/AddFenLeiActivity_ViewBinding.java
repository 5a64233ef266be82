/*
 * Wires AddFenLeiActivity's annotated fields to views in its window, routes clicks on the back and
 * save controls to onViewClicked, and undoes all of this in unbind. The constructor looks up each
 * required id once and fails fast if a view is missing or has the wrong type. It keeps the two
 * clickable views so that unbind can detach their listeners.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.network.R;

public class AddFenLeiActivity_ViewBinding implements Unbinder {
  private AddFenLeiActivity target;

  /**
   * Both clickable views are kept so that unbind can still clear their listeners after the
   * target's fields have been nulled.
   */
  private View rlBackView;

  private View tvRightSaveView;

  @UiThread
  public AddFenLeiActivity_ViewBinding(AddFenLeiActivity target) {
    // Uses the activity's decor view as the search root, so an id anywhere in the window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFenLeiActivity_ViewBinding(final AddFenLeiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent; castView likewise throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops further taps on any debounced view until a runnable it posts
    // to the main thread re-enables clicks, so a quick double tap on back reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These two ids come from com.garriro.laywer.R; the others use the imported
    // com.garriro.network.R.
    target.rvFenlei = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.rv_fenlei, "field 'rvFenlei'", RecyclerView.class);
    target.refreshLayoutFenlei = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.refreshLayout_fenlei, "field 'refreshLayoutFenlei'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right_save, "field 'tvRightSave' and method 'onViewClicked'");
    target.tvRightSave = Utils.castView(view, R.id.tv_right_save, "field 'tvRightSave'", TextView.class);
    tvRightSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRightBaseShare = Utils.findRequiredViewAsType(source, R.id.rl_right_base_share, "field 'rlRightBaseShare'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFenLeiActivity target = this.target;
    // A second unbind is an error rather than a no-op; target is cleared first so that the check
    // trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rvFenlei = null;
    target.refreshLayoutFenlei = null;
    target.tvRightSave = null;
    target.rlRightBaseShare = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so these
    // views no longer keep it reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightSaveView.setOnClickListener(null);
    tvRightSaveView = null;
  }
}
