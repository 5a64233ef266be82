/*
 * Butter Knife binding for SosoFinishActivity. The constructor looks up each annotated view in the
 * given root, assigns it to the activity's field and routes clicks on del_et_soso, tv_esc and
 * rl_back to onViewClicked. The clickable views are also kept here so unbind can detach their
 * listeners. The one-argument constructor binds against the window's decor view, so it must run
 * after the activity's content view is set.
 */
package com.garriro.laywer.ui.soso.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.view.ClearEditText;
import com.garriro.laywer.ui.view.PagerSlidingTabStripSoso;

public class SosoFinishActivity_ViewBinding implements Unbinder {
  private SosoFinishActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view instance.
   */
  private View delEtSosoView;
  private View tvEscView;
  private View rlBackView;

  @UiThread
  public SosoFinishActivity_ViewBinding(SosoFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SosoFinishActivity_ViewBinding(final SosoFinishActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout, so a layout without one of
    // these views fails at bind time rather than later on a null field.
    target.etSoso = Utils.findRequiredViewAsType(source, R.id.et_soso, "field 'etSoso'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.del_et_soso, "field 'delEtSoso' and method 'onViewClicked'");
    target.delEtSoso = Utils.castView(view, R.id.del_et_soso, "field 'delEtSoso'", RelativeLayout.class);
    delEtSosoView = view;
    // The debouncing listener ignores a second click arriving in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_esc, "field 'tvEsc' and method 'onViewClicked'");
    target.tvEsc = Utils.castView(view, R.id.tv_esc, "field 'tvEsc'", TextView.class);
    tvEscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStripSoso.class);
    target.vpSosoFinish = Utils.findRequiredViewAsType(source, R.id.vp_soso_finish, "field 'vpSosoFinish'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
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
    SosoFinishActivity target = this.target;
    // A second unbind call fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSoso = null;
    target.delEtSoso = null;
    target.tvEsc = null;
    target.tabs = null;
    target.vpSosoFinish = null;
    target.rlBack = null;

    // Clearing the listeners stops these views from calling back into an activity whose fields are
    // already null.
    delEtSosoView.setOnClickListener(null);
    delEtSosoView = null;
    tvEscView.setOnClickListener(null);
    tvEscView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
