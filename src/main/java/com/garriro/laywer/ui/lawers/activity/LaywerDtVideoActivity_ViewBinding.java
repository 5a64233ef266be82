/*
 * Connects LaywerDtVideoActivity to its layout: each required view is found by id under the given
 * root, cast to its type and stored in the activity's field. The four clickable views (back, save,
 * video picker, category) also get debouncing click listeners that forward to the activity's
 * onClick. The view references kept here let unbind detach those listeners and null every bound
 * field afterwards.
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

import com.garriro.laywer.R;
import com.garriro.network.widget.switchview.LukeSwitchButton;

public class LaywerDtVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private LaywerDtVideoActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View rlBackView;

  private View tvRightSaveView;

  private View llClickVideoView;

  private View tvSelectorFenleiView;

  @UiThread
  public LaywerDtVideoActivity_ViewBinding(LaywerDtVideoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaywerDtVideoActivity_ViewBinding(final LaywerDtVideoActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the failure message if the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Debouncing drops clicks that follow too quickly after another, and every click is forwarded
    // to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_save, "field 'tvRightSave' and method 'onClick'");
    target.tvRightSave = Utils.castView(view, R.id.tv_right_save, "field 'tvRightSave'", TextView.class);
    tvRightSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRightBaseShare = Utils.findRequiredViewAsType(source, R.id.rl_right_base_share, "field 'rlRightBaseShare'", RelativeLayout.class);
    target.etVideoTitle = Utils.findRequiredViewAsType(source, R.id.et_video_title, "field 'etVideoTitle'", EditText.class);
    target.etVideoTitle1 = Utils.findRequiredViewAsType(source, R.id.et_video_title1, "field 'etVideoTitle1'", EditText.class);
    target.etImageDt = Utils.findRequiredViewAsType(source, R.id.et_image_dt, "field 'etImageDt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_click_video, "field 'llClickVideo' and method 'onClick'");
    target.llClickVideo = Utils.castView(view, R.id.ll_click_video, "field 'llClickVideo'", RelativeLayout.class);
    llClickVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", LukeSwitchButton.class);
    target.videoPrice = Utils.findRequiredViewAsType(source, R.id.et_video_price, "field 'videoPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_selector_fenlei, "field 'tv_selector_fenlei' and method 'onClick'");
    target.tv_selector_fenlei = Utils.castView(view, R.id.tv_selector_fenlei, "field 'tv_selector_fenlei'", TextView.class);
    tvSelectorFenleiView = view;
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
    LaywerDtVideoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds references to the views.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightSave = null;
    target.rlRightBaseShare = null;
    target.etVideoTitle = null;
    target.etVideoTitle1 = null;
    target.etImageDt = null;
    target.llClickVideo = null;
    target.ivVideo = null;
    target.switchBtn = null;
    target.videoPrice = null;
    target.tv_selector_fenlei = null;

    // Removes the listeners that forward into the activity before dropping the references.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightSaveView.setOnClickListener(null);
    tvRightSaveView = null;
    llClickVideoView.setOnClickListener(null);
    llClickVideoView = null;
    tvSelectorFenleiView.setOnClickListener(null);
    tvSelectorFenleiView = null;
  }
}
