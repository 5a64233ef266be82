/*
 * Finds the sv_video ScrollView, stores it on the activity, and clears that field again on unbind.
 */
package com.garriro.laywer.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.laywer.R;

/**
 * Binds VideoDetailActivity's only @BindView property, the scroll view it scrolls to the comments.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    target.svVideo = Utils.findRequiredViewAsType(source, R.id.sv_video, "field 'svVideo'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svVideo = null;
  }
}
