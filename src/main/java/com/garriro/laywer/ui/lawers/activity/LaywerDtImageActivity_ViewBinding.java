/*
 * Binds LaywerDtImageActivity's annotated fields to views found under a root view and sends clicks
 * on the back button, the save text and the category selector to its onClick. A lookup throws if
 * its view is missing or has the wrong type, with a message naming the field. unbind clears all
 * nine fields and the three click listeners, and a second unbind throws.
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

import com.garriro.laywer.view.CustomeGridView;
import com.garriro.network.R;

public class LaywerDtImageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a repeated unbind is detected.
   */
  private LaywerDtImageActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131755367;

  private View view2131755747;

  private View view2131755524;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  @UiThread
  public LaywerDtImageActivity_ViewBinding(LaywerDtImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaywerDtImageActivity_ViewBinding(final LaywerDtImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755367 = view;
    // The debouncing listener drops a repeat click that arrives before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the imported network module R, while the other lookups name the app's R
    // class in full.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_save, "field 'tvRightSave' and method 'onClick'");
    target.tvRightSave = Utils.castView(view, R.id.tv_right_save, "field 'tvRightSave'", TextView.class);
    view2131755747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVideoTitle = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.et_video_title, "field 'etVideoTitle'", EditText.class);
    target.etVideoTitle1 = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.et_video_title1, "field 'etVideoTitle1'", EditText.class);
    target.etImageDt = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.et_image_dt, "field 'etImageDt'", EditText.class);
    target.rlRightBaseShare = Utils.findRequiredViewAsType(source, R.id.rl_right_base_share, "field 'rlRightBaseShare'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.tv_selector_fenlei, "field 'tv_selector_fenlei' and method 'onClick'");
    target.tv_selector_fenlei = Utils.castView(view, com.garriro.laywer.R.id.tv_selector_fenlei, "field 'tv_selector_fenlei'", TextView.class);
    view2131755524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.gridView, "field 'gridView'", CustomeGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaywerDtImageActivity target = this.target;
    // A second unbind fails here instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightSave = null;
    target.etVideoTitle = null;
    target.etVideoTitle1 = null;
    target.etImageDt = null;
    target.rlRightBaseShare = null;
    target.tv_selector_fenlei = null;
    target.gridView = null;

    // Listeners are removed so the views stop holding the activity through the click callbacks.
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
    view2131755747.setOnClickListener(null);
    view2131755747 = null;
    view2131755524.setOnClickListener(null);
    view2131755524 = null;
  }
}
