/*
 * Connects LaywerListActivity to its layout: twelve fields are filled by finding each required
 * view by id under the given root and casting it to its declared type. Six of those views (back,
 * category, year, message, rating, select) get debouncing click listeners that all forward to the
 * activity's onViewClicked, which tells them apart by view. The six clickable views are also kept
 * here, so unbind can detach their listeners after nulling every field. Binding must come before
 * any use of those fields, and unbind may run only once.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.laywer.R;
import com.garriro.network.widget.FullRecyclerView;

public class LaywerListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private LaywerListActivity target;

  /**
   * The clickable views are held only so unbind can clear their listeners.
   */
  private View rlBackView;

  private View llClickFenleiView;

  private View llClickYearView;

  private View llClickMsgView;

  private View llClickPingView;

  private View llClickSelectView;

  @UiThread
  public LaywerListActivity_ViewBinding(LaywerListActivity target) {
    // The window's decor view serves as the search root, so the content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaywerListActivity_ViewBinding(final LaywerListActivity target, View source) {
    this.target = target;

    View view;
    // The list and its refresh container are plain lookups with no click handling.
    target.rvLsList = Utils.findRequiredViewAsType(source, R.id.rv_ls_list, "field 'rvLsList'", FullRecyclerView.class);
    target.refreshLsList = Utils.findRequiredViewAsType(source, R.id.refresh_ls_list, "field 'refreshLsList'", SmartRefreshLayout.class);
    // The description string appears in the failure message if the id is missing or the view is of
    // another type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Debouncing drops clicks that follow too quickly after another; every clickable view shares
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_fenlei, "field 'llClickFenlei' and method 'onViewClicked'");
    target.llClickFenlei = Utils.castView(view, R.id.ll_click_fenlei, "field 'llClickFenlei'", LinearLayout.class);
    llClickFenleiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_year, "field 'llClickYear' and method 'onViewClicked'");
    target.llClickYear = Utils.castView(view, R.id.ll_click_year, "field 'llClickYear'", LinearLayout.class);
    llClickYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_msg, "field 'llClickMsg' and method 'onViewClicked'");
    target.llClickMsg = Utils.castView(view, R.id.ll_click_msg, "field 'llClickMsg'", LinearLayout.class);
    llClickMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Image views paired with the year, message and rating rows are bound without listeners.
    target.ivYear = Utils.findRequiredViewAsType(source, R.id.iv_yeay, "field 'ivYear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_click_ping, "field 'llClickPing' and method 'onViewClicked'");
    target.llClickPing = Utils.castView(view, R.id.ll_click_ping, "field 'llClickPing'", LinearLayout.class);
    llClickPingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.ivPing = Utils.findRequiredViewAsType(source, R.id.iv_ping, "field 'ivPing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_click_select, "field 'llClickSelect' and method 'onViewClicked'");
    target.llClickSelect = Utils.castView(view, R.id.ll_click_select, "field 'llClickSelect'", LinearLayout.class);
    llClickSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_ls_fenlei_title = Utils.findRequiredViewAsType(source, R.id.tv_ls_fenlei_title, "field 'tv_ls_fenlei_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaywerListActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twelve bound fields so the activity stops referencing its views.
    target.rvLsList = null;
    target.refreshLsList = null;
    target.rlBack = null;
    target.llClickFenlei = null;
    target.llClickYear = null;
    target.llClickMsg = null;
    target.ivYear = null;
    target.llClickPing = null;
    target.ivMsg = null;
    target.ivPing = null;
    target.llClickSelect = null;
    target.tv_ls_fenlei_title = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llClickFenleiView.setOnClickListener(null);
    llClickFenleiView = null;
    llClickYearView.setOnClickListener(null);
    llClickYearView = null;
    llClickMsgView.setOnClickListener(null);
    llClickMsgView = null;
    llClickPingView.setOnClickListener(null);
    llClickPingView = null;
    llClickSelectView.setOnClickListener(null);
    llClickSelectView = null;
  }
}
