/*
 * Binds the back button and title view of LaywerAllPingActivity to its fields and routes
 * back-button clicks to target.onClick. unbind reverses all of this. Create the binding after the
 * layout is set, and call unbind at most once.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.network.R;

public class LaywerAllPingActivity_ViewBinding implements Unbinder {
  private LaywerAllPingActivity target;

  private View view2131755367;

  @UiThread
  public LaywerAllPingActivity_ViewBinding(LaywerAllPingActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaywerAllPingActivity_ViewBinding(final LaywerAllPingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755367 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaywerAllPingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;

    // Clearing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it reachable.
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
  }
}
