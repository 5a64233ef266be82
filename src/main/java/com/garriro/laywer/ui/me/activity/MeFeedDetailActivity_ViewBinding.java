/*
 * Binds the views of MeFeedDetailActivity to its fields and sends clicks on the back view and the
 * commit view to the activity's onClick. The constructor looks up each id in the given source
 * view, casts it to the field's type and stores it on the activity. The two clickable views are
 * also kept here so unbind can detach their listeners. unbind clears every field on the activity
 * and drops the target, so it can run only once per binding.
 */
package com.garriro.laywer.ui.me.activity;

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

public class MeFeedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private MeFeedDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back view.
   */
  private View rlBackView;

  /**
   * Kept only so unbind can remove the click listener set on the commit view.
   */
  private View tvBandCommitView;

  @UiThread
  public MeFeedDetailActivity_ViewBinding(MeFeedDetailActivity target) {
    // With no source view given, the lookups search the window's decor view, so the layout must
    // already be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeFeedDetailActivity_ViewBinding(final MeFeedDetailActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is resolved through the imported com.garriro.network.R, while the other ids are
    // fully qualified to com.garriro.laywer.R. A missing id throws, and the message names the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlRightBaseShare = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.rl_appendage, "field 'rlRightBaseShare'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, com.garriro.laywer.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Both clickable views forward to the same onClick, which must branch on the view's id; the
    // debouncing wrapper drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBandContent = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.et_band_content, "field 'etBandContent'", EditText.class);
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.tv_band_commit, "field 'tvBandCommit' and method 'onClick'");
    target.tvBandCommit = Utils.castView(view, com.garriro.laywer.R.id.tv_band_commit, "field 'tvBandCommit'", TextView.class);
    tvBandCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReplayContont = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.tv_replay_contont, "field 'tvReplayContont'", TextView.class);
    target.tvReplayContontDefult = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.tv_replay_contont_defult, "field 'tvReplayContontDefult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFeedDetailActivity target = this.target;
    // Calling unbind a second time throws here rather than failing later on the already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlRightBaseShare = null;
    target.rlBack = null;
    target.etBandContent = null;
    target.tvBandCommit = null;
    target.tvReplayContont = null;
    target.tvReplayContontDefult = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the anonymous listeners that reference the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvBandCommitView.setOnClickListener(null);
    tvBandCommitView = null;
  }
}
