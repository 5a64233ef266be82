/*
 * Binds MeMoneyActivity's title bar, balance text and three clickable rows to its fields, and
 * sends clicks on the back view and on those rows to its onClick. Each clickable view is found,
 * cast, kept in its own field and given a debouncing listener; the other views are only found and
 * cast. unbind clears every field on the activity, removes the four listeners and clears the
 * target, so a second call throws.
 */
package com.garriro.laywer.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.network.R;

public class MeMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind clears it.
   */
  private MeMoneyActivity target;

  /**
   * This field and the three after it keep the clickable views only so unbind can take their
   * listeners off.
   */
  private View rlBackView;

  private View llClickCzView;

  private View llClickZdView;

  private View rlClickNextView;

  @UiThread
  public MeMoneyActivity_ViewBinding(MeMoneyActivity target) {
    // The decor view is the search root when no source view is given, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeMoneyActivity_ViewBinding(final MeMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description that names rlBack and
    // onClick; castView then throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, com.garriro.laywer.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // All four listeners call the same onClick, which tells the actions apart by view id, so that
    // switch must cover each id bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title is resolved via the imported com.garriro.network.R, and the other ids via
    // com.garriro.laywer.R. Any missing id throws, naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlRightBaseShare = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.rl_appendage, "field 'rlRightBaseShare'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.ll_click_cz, "field 'llClickCz' and method 'onClick'");
    target.llClickCz = Utils.castView(view, com.garriro.laywer.R.id.ll_click_cz, "field 'llClickCz'", LinearLayout.class);
    llClickCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.ll_click_zd, "field 'llClickZd' and method 'onClick'");
    target.llClickZd = Utils.castView(view, com.garriro.laywer.R.id.ll_click_zd, "field 'llClickZd'", LinearLayout.class);
    llClickZdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.garriro.laywer.R.id.rl_click_next, "field 'rlClickNext' and method 'onClick'");
    target.rlClickNext = Utils.castView(view, com.garriro.laywer.R.id.rl_click_next, "field 'rlClickNext'", RelativeLayout.class);
    rlClickNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last; initData and the payment event write the balance text into this view.
    target.tvMoney = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeMoneyActivity target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightBaseShare = null;
    target.llClickCz = null;
    target.llClickZd = null;
    target.rlClickNext = null;
    target.tvMoney = null;

    // The four listener removals mirror the four setOnClickListener calls in the constructor; a
    // new clickable view needs both a field and a removal here.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llClickCzView.setOnClickListener(null);
    llClickCzView = null;
    llClickZdView.setOnClickListener(null);
    llClickZdView = null;
    rlClickNextView.setOnClickListener(null);
    rlClickNextView = null;
  }
}
