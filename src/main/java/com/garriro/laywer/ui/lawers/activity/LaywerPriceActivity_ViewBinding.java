/*
 * Connects LaywerPriceActivity's annotated fields to the views under a root view and routes clicks
 * on the back button, the three service toggles and the submit view to its single onClick. The
 * constructor looks up each required view, casts it to the field's type and keeps the clickable
 * ones so unbind can detach their listeners. unbind then nulls every field and may run only once.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.network.R;
import com.garriro.network.widget.FullRecyclerView;

public class LaywerPriceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private LaywerPriceActivity target;

  /**
   * Each of these view fields keeps one of the five views given a click listener, so unbind can
   * remove that listener.
   */
  private View view2131755367;

  private View view2131755514;

  private View view2131755517;

  private View view2131755520;

  private View view2131755512;

  @UiThread
  public LaywerPriceActivity_ViewBinding(LaywerPriceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaywerPriceActivity_ViewBinding(final LaywerPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is not found under source.
    // castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, com.garriro.laywer.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755367 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat taps, then passes the view to
    // onClick, where the view id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title is resolved through the imported com.garriro.network.R, while the other ids go
    // through com.garriro.laywer.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.iv_selected_video, "field 'ivSelectedVideo' and method 'onClick'");
    target.ivSelectedVideo = Utils.castView(view, com.garriro.laywer.R.id.iv_selected_video, "field 'ivSelectedVideo'", ImageView.class);
    view2131755514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.iv_selected_rec, "field 'ivSelectedRec' and method 'onClick'");
    target.ivSelectedRec = Utils.castView(view, com.garriro.laywer.R.id.iv_selected_rec, "field 'ivSelectedRec'", ImageView.class);
    view2131755517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.iv_selected_image, "field 'ivSelectedImage' and method 'onClick'");
    target.ivSelectedImage = Utils.castView(view, com.garriro.laywer.R.id.iv_selected_image, "field 'ivSelectedImage'", ImageView.class);
    view2131755520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSetFw = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.rv_set_fw, "field 'rvSetFw'", FullRecyclerView.class);
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.tv_set_wf, "field 'tvSetWf' and method 'onClick'");
    target.tvSetWf = Utils.castView(view, com.garriro.laywer.R.id.tv_set_wf, "field 'tvSetWf'", TextView.class);
    view2131755512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.etVideoTime = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.et_video_time, "field 'etVideoTime'", EditText.class);
    target.etVideoPrice = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.et_video_price, "field 'etVideoPrice'", EditText.class);
    target.etRecTime = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.et_rec_time, "field 'etRecTime'", EditText.class);
    target.etRecPrice = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.et_rec_price, "field 'etRecPrice'", EditText.class);
    target.etImagePrice = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.et_image_price, "field 'etImagePrice'", EditText.class);
    target.rvSetWt = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.rv_set_wt, "field 'rvSetWt'", FullRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaywerPriceActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivSelectedVideo = null;
    target.ivSelectedRec = null;
    target.ivSelectedImage = null;
    target.rvSetFw = null;
    target.tvSetWf = null;
    target.etVideoTime = null;
    target.etVideoPrice = null;
    target.etRecTime = null;
    target.etRecPrice = null;
    target.etImagePrice = null;
    target.rvSetWt = null;

    // The anonymous listeners capture the activity, so they are detached here to drop that
    // reference from the views.
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
    view2131755514.setOnClickListener(null);
    view2131755514 = null;
    view2131755517.setOnClickListener(null);
    view2131755517 = null;
    view2131755520.setOnClickListener(null);
    view2131755520 = null;
    view2131755512.setOnClickListener(null);
    view2131755512 = null;
  }
}
