/*
 * Binds AboutFragments' views by looking them up in the source view and assigning them to its
 * fields. The required lookups fail at bind time if a view is absent or of the wrong type. The
 * rl_back view forwards clicks to onViewClicked through a debouncing listener. unbind clears the
 * fields and the click listener and refuses to run a second time.
 */
package com.garriro.laywer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.network.R;

public class AboutFragments_ViewBinding implements Unbinder {
  private AboutFragments target;

  /**
   * Holds the rl_back view so unbind can remove its click listener.
   */
  private View view2131755367;

  @UiThread
  public AboutFragments_ViewBinding(final AboutFragments target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, com.garriro.laywer.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755367 = view;
    // Debounced, so a burst of rapid taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fragment = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragments target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.fragment = null;

    // Removing the listener drops the view's reference to the target fragment.
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
  }
}
