/*
 * Binds MeFeedListActivity's title bar, list and empty-state views to its fields, and sends clicks
 * on the header text button and the back view to its onClick. The constructor finds each id in the
 * source view and casts it to the field's type. unbind clears those fields, detaches the two click
 * listeners and drops the activity, after which a second unbind throws.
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

import com.garriro.network.R;

public class MeFeedListActivity_ViewBinding implements Unbinder {
  private MeFeedListActivity target;

  /**
   * Holds the view with id tv_appendagae, which is bound to tv_right_save, so its listener can be
   * removed in unbind.
   */
  private View tvRightSaveView;

  private View rlBackView;

  @UiThread
  public MeFeedListActivity_ViewBinding(MeFeedListActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeFeedListActivity_ViewBinding(final MeFeedListActivity target, View source) {
    this.target = target;

    View view;
    // tv_title comes from com.garriro.network.R, and every other id comes from com.garriro.laywer.R.
    // A missing id throws with the field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and onClick, so a missing view fails with a message
    // that points at both.
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.tv_appendagae, "field 'tv_right_save' and method 'onClick'");
    target.tv_right_save = Utils.castView(view, com.garriro.laywer.R.id.tv_appendagae, "field 'tv_right_save'", TextView.class);
    tvRightSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single step.
    target.rl_right_base_share = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.rl_appendage, "field 'rl_right_base_share'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, com.garriro.laywer.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_feed_list = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.rv_feed_list, "field 'rv_feed_list'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.rl_no_data, "field 'rl_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFeedListActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_right_save = null;
    target.rl_right_base_share = null;
    target.rlBack = null;
    target.rv_feed_list = null;
    target.rl_no_data = null;

    // Clearing the listeners releases the anonymous classes that hold the activity.
    tvRightSaveView.setOnClickListener(null);
    tvRightSaveView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
