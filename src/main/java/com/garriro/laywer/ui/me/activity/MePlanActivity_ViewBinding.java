/*
 * Binds the views of a MePlanActivity's layout to its fields and wires its back button to onClick,
 * then undoes all of it in unbind. The constructor looks up each view in the source view, and
 * ButterKnife's Utils throws if a required id is absent. unbind clears the target's fields and the
 * kept click view so the activity can be released. Construction comes first, and unbind may run
 * only once per binding.
 */
package com.garriro.laywer.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.network.R;
import com.garriro.network.widget.FullRecyclerView;

public class MePlanActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; unbind reads this to detect a second call.
   */
  private MePlanActivity target;

  /**
   * The back button view, kept so unbind can detach its click listener.
   */
  private View view2131755367;

  @UiThread
  public MePlanActivity_ViewBinding(MePlanActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MePlanActivity_ViewBinding(final MePlanActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found as a plain View first because the same view is both cast into rlBack and given the
    // click listener.
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, com.garriro.laywer.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755367 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one is
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvMouthJf = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.tv_mouth_jf, "field 'tvMouthJf'", TextView.class);
    target.tvDayZJf = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.tv_mouth_zjf, "field 'tvDayZJf'", TextView.class);
    target.tvDayJf = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.tv_day_jf, "field 'tvDayJf'", TextView.class);
    target.rvMeFeed = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.rv_me_feed, "field 'rvMeFeed'", FullRecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refashMeFeed = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.refash_me_feed, "field 'refashMeFeed'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MePlanActivity target = this.target;
    // A second unbind throws instead of clearing the fields of a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.tvMouthJf = null;
    target.tvDayZJf = null;
    target.tvDayJf = null;
    target.rvMeFeed = null;
    target.llNodata = null;
    target.refashMeFeed = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // keep the activity reachable through the view.
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
  }
}
