/*
 * Wires UesrPaySuccessActivity to its layout. It looks up each required view under the source view
 * and stores it in the activity's fields. The back and follow-up views get click listeners that
 * forward to the activity's onClick. unbind reverses this by clearing the fields and listeners,
 * and it may run only once per binding.
 */
package com.garriro.laywer.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.network.R;

public class UesrPaySuccessActivity_ViewBinding implements Unbinder {
  private UesrPaySuccessActivity target;

  /**
   * Kept so unbind can detach the click listener from the rl_back view.
   */
  private View view2131755367;

  /**
   * Kept so unbind can detach the click listener from the tv_order_look view.
   */
  private View view2131755625;

  @UiThread
  public UesrPaySuccessActivity_ViewBinding(UesrPaySuccessActivity target) {
    // With only an activity given, views are searched from its window's decor view, so the content
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UesrPaySuccessActivity_ViewBinding(final UesrPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source view, naming both the field and
    // the handler method in its error message.
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, com.garriro.laywer.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755367 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderMoneys = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.tv_order_moneys, "field 'tvOrderMoneys'", TextView.class);
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.tv_order_look, "field 'tvOrderLook' and method 'onClick'");
    target.tvOrderLook = Utils.castView(view, com.garriro.laywer.R.id.tv_order_look, "field 'tvOrderLook'", TextView.class);
    view2131755625 = view;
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
    UesrPaySuccessActivity target = this.target;
    // A second unbind throws here, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvOrderId = null;
    target.tvOrderPrice = null;
    target.tvOrderMoneys = null;
    target.tvOrderLook = null;

    view2131755367.setOnClickListener(null);
    view2131755367 = null;
    view2131755625.setOnClickListener(null);
    view2131755625 = null;
  }
}
