/*
 * Connects HomeVideoActivity's six view fields and its back-button handler to views found under a
 * source view, and releases them on unbind. The one-argument constructor uses the activity
 * window's decor view as that source. The two-argument one looks up each id, casts it to the
 * field's type, and puts a debounced click listener on rl_back that calls target.onClick(). unbind
 * may run only once: it nulls the fields and removes that listener.
 */
package com.garriro.laywer.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.garriro.network.R;

public class HomeVideoActivity_ViewBinding implements Unbinder {
  private HomeVideoActivity target;

  /**
   * Keeps the rl_back view so unbind can remove the listener set on it.
   */
  private View view2131755367;

  @UiThread
  public HomeVideoActivity_ViewBinding(HomeVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeVideoActivity_ViewBinding(final HomeVideoActivity target, View source) {
    this.target = target;

    View view;
    // rl_back and tv_title resolve through com.garriro.network.R, the other ids through
    // com.garriro.laywer.R. findRequiredView throws if the id is absent, quoting the description
    // string.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755367 = view;
    // DebouncingOnClickListener ignores taps arriving before the previous one's handling is reset,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.refashVideo = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.refash_video, "field 'refashVideo'", SmartRefreshLayout.class);
    target.tabsBook = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.tabs_book, "field 'tabsBook'", ScrollIndicatorView.class);
    target.vpBook = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.vp_book, "field 'vpBook'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rvVideo = null;
    target.refashVideo = null;
    target.tabsBook = null;
    target.vpBook = null;

    // Removing the listener stops the view from keeping a reference to the released activity.
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
  }
}
