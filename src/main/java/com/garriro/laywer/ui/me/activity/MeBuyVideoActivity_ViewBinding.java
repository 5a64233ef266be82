/*
 * Wires MeBuyVideoActivity's six view fields to views found by id and sends back-button clicks to
 * its onClick. Only the back button gets a listener, kept in a field so unbind can detach it.
 * unbind nulls every bound field and may run once per binding.
 */
package com.garriro.laywer.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.network.R;

public class MeBuyVideoActivity_ViewBinding implements Unbinder {
  private MeBuyVideoActivity target;

  private View view2131755367;

  @UiThread
  public MeBuyVideoActivity_ViewBinding(MeBuyVideoActivity target) {
    // Without a source view, lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeBuyVideoActivity_ViewBinding(final MeBuyVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if rl_back is absent, naming the field and method in its message.
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, com.garriro.laywer.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755367 = view;
    // Debounced listener: rapid repeat clicks are dropped, so finish is requested once per burst
    // of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // tv_title resolves through the imported com.garriro.network.R. The other ids use
    // com.garriro.laywer.R, so both resource classes must define their ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each findRequiredViewAsType checks that the view exists and has the given type, failing with
    // the quoted field name otherwise.
    target.rlRightBaseShare = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.rl_right_base_share, "field 'rlRightBaseShare'", RelativeLayout.class);
    target.rvBuyVideo = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.rv_buy_video, "field 'rvBuyVideo'", RecyclerView.class);
    target.refashBuyVideo = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.refash_buy_video, "field 'refashBuyVideo'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeBuyVideoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightBaseShare = null;
    target.rvBuyVideo = null;
    target.refashBuyVideo = null;
    target.llNodata = null;

    // The listener is removed from the stored view so that view no longer calls into the activity
    // after unbinding.
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
  }
}
