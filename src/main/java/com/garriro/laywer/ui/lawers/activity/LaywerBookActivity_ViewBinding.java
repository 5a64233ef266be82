/*
 * Binds LaywerBookActivity's five annotated fields to views under a root view, and forwards taps
 * on the back view and the right save view to the activity's onClick. unbind clears the fields and
 * both listeners, and throws if called twice.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.garriro.network.R;

public class LaywerBookActivity_ViewBinding implements Unbinder {
  private LaywerBookActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View view2131755367;

  private View view2131755747;

  @UiThread
  public LaywerBookActivity_ViewBinding(LaywerBookActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaywerBookActivity_ViewBinding(final LaywerBookActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The tab and pager ids come from the app's own R, while the title-bar ids come from the
    // network module's R. Each id must exist in the inflated layout.
    target.tabsBook = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.tabs_book, "field 'tabsBook'", ScrollIndicatorView.class);
    target.vpBook = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.vp_book, "field 'vpBook'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_right_save, "field 'tvRightSave' and method 'onClick'");
    target.tvRightSave = Utils.castView(view, R.id.tv_right_save, "field 'tvRightSave'", TextView.class);
    view2131755747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaywerBookActivity target = this.target;
    // Null here means unbind already ran, so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tabsBook = null;
    target.vpBook = null;
    target.tvRightSave = null;

    // The listeners are removed so that the views stop referencing the activity.
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
    view2131755747.setOnClickListener(null);
    view2131755747 = null;
  }
}
