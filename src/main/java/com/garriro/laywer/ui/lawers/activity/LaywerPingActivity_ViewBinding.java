/*
 * Binds LaywerPingActivity's view fields and click handler by looking each id up in a source view
 * and casting it to the field's type. The rl_back and tv_commit_ping views are kept so that unbind
 * can detach their listeners. Both of those views forward clicks to target.onClick through
 * DebouncingOnClickListener. unbind clears every bound field and listener, and it may run only
 * once.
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

import io.techery.properratingbar.ProperRatingBar;

public class LaywerPingActivity_ViewBinding implements Unbinder {
  private LaywerPingActivity target;

  /**
   * Held only so that unbind can remove the click listener set on this view.
   */
  private View view2131755367;

  private View view2131755511;

  @UiThread
  public LaywerPingActivity_ViewBinding(LaywerPingActivity target) {
    // Without an explicit source, views are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaywerPingActivity_ViewBinding(final LaywerPingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source, and the quoted text names the field
    // in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755367 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These ids come from com.garriro.laywer.R, while rl_back and tv_title use the imported
    // com.garriro.network.R.
    target.lowerRatingBar1 = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.lowerRatingBar1, "field 'lowerRatingBar1'", ProperRatingBar.class);
    target.lowerRatingBar2 = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.lowerRatingBar2, "field 'lowerRatingBar2'", ProperRatingBar.class);
    target.lowerRatingBar3 = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.lowerRatingBar3, "field 'lowerRatingBar3'", ProperRatingBar.class);
    target.etLaywerPing = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.et_laywer_ping, "field 'etLaywerPing'", EditText.class);
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.tv_commit_ping, "field 'tvCommitPing' and method 'onClick'");
    target.tvCommitPing = Utils.castView(view, com.garriro.laywer.R.id.tv_commit_ping, "field 'tvCommitPing'", TextView.class);
    view2131755511 = view;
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
    LaywerPingActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.rlBack = null;
    target.tvTitle = null;
    target.lowerRatingBar1 = null;
    target.lowerRatingBar2 = null;
    target.lowerRatingBar3 = null;
    target.etLaywerPing = null;
    target.tvCommitPing = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
    view2131755511.setOnClickListener(null);
    view2131755511 = null;
  }
}
