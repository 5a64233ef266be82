/*
 * Looks up the fragment's views, stores them in its fields, and sends their clicks to one handler.
 * The constructor finds each required view under source and assigns it to a target field. For
 * fourteen of these views it also keeps the view in this object and installs a listener that calls
 * target.onClick with the clicked view. unbind undoes this once: it clears the eighteen target
 * fields, then detaches and drops the fourteen kept views, and a second call throws.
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
import com.netease.nim.avchatkit.common.imageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the binding has already been
   * released.
   */
  private MeFragment target;

  /**
   * This field and the thirteen View fields below hold each clickable view a second time. unbind
   * can then remove the listener after the matching target field has been nulled.
   */
  private View tvChongzhiView;

  private View llSettingView;

  private View llClickMoneyView;

  private View llClickEwmView;

  private View rlClickYhzView;

  private View rlClickCollectView;

  private View llOrderView;

  private View llLsRsView;

  private View rlClickPlanView;

  private View rlClickAboutView;

  private View rlClickFeedView;

  private View rlClickHelpView;

  private View rlClickHeadView;

  private View llClickVideoView;

  /**
   * Every lookup is required: if source lacks one of these ids, or a view has the wrong class,
   * ButterKnife throws IllegalStateException with the quoted field text in the message. The layout
   * must therefore contain all eighteen ids.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: fetched as a plain View, cast into the target field, kept in
    // this object, then given its listener.
    View view;
    // meHead, meName, tvMoney and ivIsRz get no listener; they are only stored on the fragment.
    target.meHead = Utils.findRequiredViewAsType(source, R.id.me_head, "field 'meHead'", CircleImageView.class);
    target.meName = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'meName'", TextView.class);
    // The description names both the field and onClick because this one lookup serves both the
    // field binding and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tv_chongzhi' and method 'onClick'");
    target.tv_chongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tv_chongzhi'", TextView.class);
    tvChongzhiView = view;
    // DebouncingOnClickListener ignores clicks while its enabled flag is off. All instances share
    // that flag, and a Runnable posted to the view turns it back on, so two fast taps on different
    // views here produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, so the fragment has to tell the sources
        // apart by p0, whose id is one of the fourteen bound here.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_click_money, "field 'llMoney' and method 'onClick'");
    target.llMoney = Utils.castView(view, R.id.ll_click_money, "field 'llMoney'", LinearLayout.class);
    llClickMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_ewm, "field 'llClickEwm' and method 'onClick'");
    target.llClickEwm = Utils.castView(view, R.id.ll_click_ewm, "field 'llClickEwm'", LinearLayout.class);
    llClickEwmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click_yhz, "field 'rlClickYhz' and method 'onClick'");
    target.rlClickYhz = Utils.castView(view, R.id.rl_click_yhz, "field 'rlClickYhz'", LinearLayout.class);
    rlClickYhzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click_collect, "field 'rlClickCollect' and method 'onClick'");
    target.rlClickCollect = Utils.castView(view, R.id.rl_click_collect, "field 'rlClickCollect'", LinearLayout.class);
    rlClickCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'll_order' and method 'onClick'");
    target.ll_order = Utils.castView(view, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ls_rs, "field 'llLsRs' and method 'onClick'");
    target.llLsRs = Utils.castView(view, R.id.ll_ls_rs, "field 'llLsRs'", LinearLayout.class);
    llLsRsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIsRz = Utils.findRequiredViewAsType(source, R.id.iv_is_rz, "field 'ivIsRz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_click_plan, "field 'rlClickPlan' and method 'onClick'");
    target.rlClickPlan = Utils.castView(view, R.id.rl_click_plan, "field 'rlClickPlan'", LinearLayout.class);
    rlClickPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click_about, "field 'rlClickAbout' and method 'onClick'");
    target.rlClickAbout = Utils.castView(view, R.id.rl_click_about, "field 'rlClickAbout'", LinearLayout.class);
    rlClickAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click_feed, "field 'rlClickFeed' and method 'onClick'");
    target.rlClickFeed = Utils.castView(view, R.id.rl_click_feed, "field 'rlClickFeed'", LinearLayout.class);
    rlClickFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click_help, "field 'rlClickHelp' and method 'onClick'");
    target.rlClickHelp = Utils.castView(view, R.id.rl_click_help, "field 'rlClickHelp'", LinearLayout.class);
    rlClickHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click_head, "field 'rl_click_head' and method 'onClick'");
    // rl_click_head is the only clickable view cast to RelativeLayout. The other clickable
    // containers are cast to LinearLayout and tv_chongzhi to TextView, and a layout element of
    // another type makes castView throw.
    target.rl_click_head = Utils.castView(view, R.id.rl_click_head, "field 'rl_click_head'", RelativeLayout.class);
    rlClickHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_video, "field 'llClickVideo' and method 'onClick'");
    target.llClickVideo = Utils.castView(view, R.id.ll_click_video, "field 'llClickVideo'", LinearLayout.class);
    llClickVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the first call succeeds; a later call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a repeat call fails at the check above instead
    // of using the View fields that are already null.
    this.target = null;

    // Nulls all eighteen view fields on the fragment so it no longer holds these views after
    // release.
    target.meHead = null;
    target.meName = null;
    target.tv_chongzhi = null;
    target.llSetting = null;
    target.tvMoney = null;
    target.llMoney = null;
    target.llClickEwm = null;
    target.rlClickYhz = null;
    target.rlClickCollect = null;
    target.ll_order = null;
    target.llLsRs = null;
    target.ivIsRz = null;
    target.rlClickPlan = null;
    target.rlClickAbout = null;
    target.rlClickFeed = null;
    target.rlClickHelp = null;
    target.rl_click_head = null;
    target.llClickVideo = null;

    // Each anonymous listener captures target, so removing it stops the views from reaching the
    // fragment through it.
    tvChongzhiView.setOnClickListener(null);
    tvChongzhiView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llClickMoneyView.setOnClickListener(null);
    llClickMoneyView = null;
    llClickEwmView.setOnClickListener(null);
    llClickEwmView = null;
    rlClickYhzView.setOnClickListener(null);
    rlClickYhzView = null;
    rlClickCollectView.setOnClickListener(null);
    rlClickCollectView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llLsRsView.setOnClickListener(null);
    llLsRsView = null;
    rlClickPlanView.setOnClickListener(null);
    rlClickPlanView = null;
    rlClickAboutView.setOnClickListener(null);
    rlClickAboutView = null;
    rlClickFeedView.setOnClickListener(null);
    rlClickFeedView = null;
    rlClickHelpView.setOnClickListener(null);
    rlClickHelpView = null;
    rlClickHeadView.setOnClickListener(null);
    rlClickHeadView = null;
    llClickVideoView.setOnClickListener(null);
    llClickVideoView = null;
  }
}
