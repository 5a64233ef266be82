/*
 * Connects DestorySosoActivity's annotated fields to views found under a root view and routes
 * clicks on tv_esc, rl_back, rl_destory and iv_clear to onViewClicked through
 * DebouncingOnClickListener. The one-argument constructor uses the activity window's decor view as
 * the root. unbind clears the fields and detaches the click listeners. It throws
 * IllegalStateException if called again after the bindings are cleared.
 */
package com.garriro.laywer.ui.soso.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.view.ClearEditText;

public class DestorySosoActivity_ViewBinding implements Unbinder {
  private DestorySosoActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners later.
   */
  private View view2131755990;

  private View view2131755367;

  private View view2131755991;

  private View view2131755987;

  @UiThread
  public DestorySosoActivity_ViewBinding(DestorySosoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DestorySosoActivity_ViewBinding(final DestorySosoActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type makes the lookup throw, and the description string names the
    // field in that error.
    target.etSoso = Utils.findRequiredViewAsType(source, R.id.et_soso, "field 'etSoso'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_esc, "field 'tvEsc' and method 'onViewClicked'");
    target.tvEsc = Utils.castView(view, R.id.tv_esc, "field 'tvEsc'", TextView.class);
    view2131755990 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_destory, "field 'rlDestory' and method 'onViewClicked'");
    target.rlDestory = Utils.castView(view, R.id.rl_destory, "field 'rlDestory'", RelativeLayout.class);
    view2131755991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etSoso and rvSosoDestory get no listener, so no view reference is kept for them.
    target.rvSosoDestory = Utils.findRequiredViewAsType(source, R.id.rv_soso_destory, "field 'rvSosoDestory'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", RelativeLayout.class);
    view2131755987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DestorySosoActivity target = this.target;
    // Nulling target right after this check makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSoso = null;
    target.tvEsc = null;
    target.rlBack = null;
    target.rlDestory = null;
    target.rvSosoDestory = null;
    target.ivClear = null;

    // Removing each listener drops the anonymous classes that hold the activity.
    view2131755990.setOnClickListener(null);
    view2131755990 = null;
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
    view2131755991.setOnClickListener(null);
    view2131755991 = null;
    view2131755987.setOnClickListener(null);
    view2131755987 = null;
  }
}
