/*
 * Connects LaywerBandActivity's annotated fields to views found under a root view, and routes taps
 * on four of those views to the activity's onClick. The constructor looks up each view and fails
 * if a view is missing or has the wrong type. unbind reverses this: it clears the fields, detaches
 * the listeners and refuses a second call.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.network.R;

public class LaywerBandActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the flag that the bindings are already cleared.
   */
  private LaywerBandActivity target;

  /**
   * A reference to each clickable view is kept so that unbind can detach its listener.
   */
  private View view2131755367;

  private View view2131755332;

  private View view2131755330;

  private View view2131755337;

  @UiThread
  public LaywerBandActivity_ViewBinding(LaywerBandActivity target) {
    // Uses the window's decor view as the root, so the activity's whole view hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaywerBandActivity_ViewBinding(final LaywerBandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id has no view under source.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755367 = view;
    // A debouncing listener ignores a repeated tap that arrives before the previous one has been
    // handled, then forwards the tap to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlRightBaseShare = Utils.findRequiredViewAsType(source, R.id.rl_right_base_share, "field 'rlRightBaseShare'", RelativeLayout.class);
    // Ids come from both com.garriro.network.R and com.garriro.laywer.R. Each must resolve to a view
    // in the inflated layout.
    target.etBandName = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.et_band_name, "field 'etBandName'", TextView.class);
    target.tvBandAddress = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.tv_band_address, "field 'tvBandAddress'", TextView.class);
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.rl_select_address, "field 'rlSelectAddress' and method 'onClick'");
    target.rlSelectAddress = Utils.castView(view, com.garriro.laywer.R.id.rl_select_address, "field 'rlSelectAddress'", RelativeLayout.class);
    view2131755332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.rl_select_band, "field 'rlSelectBand' and method 'onClick'");
    target.rlSelectBand = Utils.castView(view, com.garriro.laywer.R.id.rl_select_band, "field 'rlSelectBand'", RelativeLayout.class);
    view2131755330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBandContent = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.et_band_content, "field 'etBandContent'", EditText.class);
    target.etBandNum = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.et_band_num, "field 'etBandNum'", EditText.class);
    target.etBandUserName = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.et_band_user_name, "field 'etBandUserName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.et_card_num, "field 'etCardNum'", EditText.class);
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.tv_enter_band, "field 'tvEnterBand' and method 'onClick'");
    target.tvEnterBand = Utils.castView(view, com.garriro.laywer.R.id.tv_enter_band, "field 'tvEnterBand'", TextView.class);
    view2131755337 = view;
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
    LaywerBandActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightBaseShare = null;
    target.etBandName = null;
    target.tvBandAddress = null;
    target.rlSelectAddress = null;
    target.rlSelectBand = null;
    target.etBandContent = null;
    target.etBandNum = null;
    target.etBandUserName = null;
    target.etCardNum = null;
    target.tvEnterBand = null;

    // The listeners are removed so that the views no longer reference the activity through the
    // binding.
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
    view2131755332.setOnClickListener(null);
    view2131755332 = null;
    view2131755330.setOnClickListener(null);
    view2131755330 = null;
    view2131755337.setOnClickListener(null);
    view2131755337 = null;
  }
}
