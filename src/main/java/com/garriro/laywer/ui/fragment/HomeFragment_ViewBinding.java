/*
 * Connects HomeFragment to its inflated layout, then undoes that link on request. The constructor
 * finds each view by id under source, checks its type, stores it in the fragment's field and
 * routes seven clickable views to onViewClicked. unbind nulls those fields and removes the
 * listeners. Every lookup is required, so a layout lacking any of these ids fails during binding,
 * and the description string names the field or method that needed it.
 */
package com.garriro.laywer.ui.fragment;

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

import com.garriro.laywer.R;
import com.garriro.laywer.view.banner.RecyclerViewBannerNormal;
import com.garriro.network.widget.FullRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; two of them, rl_fl_jt
   * and rl_fl_zx, have no field in the fragment.
   */
  private View rlIndexTitle1View;
  private View llClickMsgView;
  private View llClickWtView;
  private View llClickBookView;
  private View ivHomeShareView;
  private View rlFlJtView;
  private View rlFlZxView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Finds the view and casts it to the field's type in a single step.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", RecyclerViewBannerNormal.class);
    target.rvIndexComm = Utils.findRequiredViewAsType(source, R.id.rv_index_comm, "field 'rvIndexComm'", FullRecyclerView.class);
    target.rvFlJt = Utils.findRequiredViewAsType(source, R.id.rv_fl_jt, "field 'rvFlJt'", FullRecyclerView.class);
    target.rvZhiXun = Utils.findRequiredViewAsType(source, R.id.rv_ls_zhixun, "field 'rvZhiXun'", FullRecyclerView.class);
    View view;
    // The description names both the field and the method, because this view fills a field and
    // also takes a listener.
    view = Utils.findRequiredView(source, R.id.rl_index_title1, "field 'rlIndexTitle1' and method 'onViewClicked'");
    target.rlIndexTitle1 = Utils.castView(view, R.id.rl_index_title1, "field 'rlIndexTitle1'", RelativeLayout.class);
    rlIndexTitle1View = view;
    // ButterKnife's debouncing listener filters repeated rapid clicks before doClick passes the
    // view on to onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.ll_click_wt, "field 'llClickWt' and method 'onViewClicked'");
    target.llClickWt = Utils.castView(view, R.id.ll_click_wt, "field 'llClickWt'", LinearLayout.class);
    llClickWtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_book, "field 'llClickBook' and method 'onViewClicked'");
    target.llClickBook = Utils.castView(view, R.id.ll_click_book, "field 'llClickBook'", LinearLayout.class);
    llClickBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are bound but get no listener, matching their absence from onViewClicked's
    // id list.
    target.tvMoreVideo = Utils.findRequiredViewAsType(source, R.id.tv_more_video, "field 'tvMoreVideo'", TextView.class);
    target.tvMoreZhixun = Utils.findRequiredViewAsType(source, R.id.tv_more_zhixun, "field 'tvMoreZhixun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_share, "field 'iv_home_share' and method 'onViewClicked'");
    target.iv_home_share = Utils.castView(view, R.id.iv_home_share, "field 'iv_home_share'", ImageView.class);
    ivHomeShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_laywer_fenlei = Utils.findRequiredViewAsType(source, R.id.rv_laywer_fenlei, "field 'rv_laywer_fenlei'", FullRecyclerView.class);
    // This view is looked up only for its listener and is not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.rl_fl_jt, "method 'onViewClicked'");
    rlFlJtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fl_zx, "method 'onViewClicked'");
    rlFlZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target before any other work means a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so fragment code that touches a view after unbinding will hit null.
    target.homeBanner = null;
    target.rvIndexComm = null;
    target.rvFlJt = null;
    target.rvZhiXun = null;
    target.rlIndexTitle1 = null;
    target.llClickMsg = null;
    target.llClickWt = null;
    target.llClickBook = null;
    target.tvMoreVideo = null;
    target.tvMoreZhixun = null;
    target.iv_home_share = null;
    target.rv_laywer_fenlei = null;

    // Each anonymous listener captures target, so removing it stops the kept views from holding
    // the fragment.
    rlIndexTitle1View.setOnClickListener(null);
    rlIndexTitle1View = null;
    llClickMsgView.setOnClickListener(null);
    llClickMsgView = null;
    llClickWtView.setOnClickListener(null);
    llClickWtView = null;
    llClickBookView.setOnClickListener(null);
    llClickBookView = null;
    ivHomeShareView.setOnClickListener(null);
    ivHomeShareView = null;
    rlFlJtView.setOnClickListener(null);
    rlFlJtView = null;
    rlFlZxView.setOnClickListener(null);
    rlFlZxView = null;
  }
}
