/*
 * Binds the views of a LawyerDetailActivity into the activity's fields and sends clicks on four of
 * them to the activity's single onClick method. unbind() later clears every field and detaches
 * those listeners. The one-argument constructor searches the activity's window decor view, so the
 * content layout must already be set when it runs. Each required lookup throws with the quoted
 * field description if the view is missing or has the wrong type. unbind() may run only once per
 * binding, because the second call finds target already null and throws.
 */
package com.garriro.laywer.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.avchatkit.common.imageview.CircleImageView;
import com.garriro.laywer.R;
import com.garriro.network.widget.NoPreloadViewPager;
import com.garriro.network.widget.PagerSlidingMyTabStrip;

public class LawyerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check in unbind() relies on this to spot a
   * second call.
   */
  private LawyerDetailActivity target;

  /**
   * The clickable views are kept here as well as in the target's fields, so unbind() can still
   * remove their listeners after it has nulled those fields.
   */
  private View rlBackView;
  private View rlRightBaseShareView;
  private View llEnterZfView;
  private View llAboutView;

  @UiThread
  public LawyerDetailActivity_ViewBinding(LawyerDetailActivity target) {
    // The decor view is the root of the whole window, so lookups see every view of the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawyerDetailActivity_ViewBinding(final LawyerDetailActivity target, View source) {
    this.target = target;

    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabStrip'", PagerSlidingMyTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", NoPreloadViewPager.class);
    View view;
    // The lookup and the cast are split so the plain View can be stored in rlBackView for listener
    // removal; the string is only used in the error message.
    view = Utils.findRequiredView(source, 2131755367, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, 2131755367, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // All four listeners call the same target.onClick, so the activity must tell the views apart
    // by their id. The debouncing base class collapses rapid repeated clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755748, "field 'rlRightBaseShare' and method 'onClick'");
    target.rlRightBaseShare = Utils.castView(view, 2131755748, "field 'rlRightBaseShare'", RelativeLayout.class);
    rlRightBaseShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enter_zf, "field 'llEnterZf' and method 'onClick'");
    target.llEnterZf = Utils.castView(view, R.id.ll_enter_zf, "field 'llEnterZf'", LinearLayout.class);
    llEnterZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onClick'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound to fields only and get no listeners.
    target.iv_about = Utils.findRequiredViewAsType(source, R.id.iv_about, "field 'iv_about'", ImageView.class);
    target.tv_about = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tv_about'", TextView.class);
    target.meName = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'meName'", TextView.class);
    target.tvLaywerAddress = Utils.findRequiredViewAsType(source, 2131755429, "field 'tvLaywerAddress'", TextView.class);
    target.tvMeContent = Utils.findRequiredViewAsType(source, R.id.tv_me_content, "field 'tvMeContent'", TextView.class);
    target.tvLaywerServiceNum = Utils.findRequiredViewAsType(source, 2131755432, "field 'tvLaywerServiceNum'", TextView.class);
    target.tvLaywerPingNum = Utils.findRequiredViewAsType(source, 2131755433, "field 'tvLaywerPingNum'", TextView.class);
    target.tvLaywerAboutNum = Utils.findRequiredViewAsType(source, 2131755434, "field 'tvLaywerAboutNum'", TextView.class);
    target.rvLaywerFenlei = Utils.findRequiredViewAsType(source, R.id.rv_laywer_fenlei, "field 'rvLaywerFenlei'", RecyclerView.class);
    target.headLaywer = Utils.findRequiredViewAsType(source, R.id.head_laywer, "field 'headLaywer'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work makes any later call fail at the guard above.
    this.target = null;

    target.tabStrip = null;
    target.viewPager = null;
    target.rlBack = null;
    target.rlRightBaseShare = null;
    target.llEnterZf = null;
    target.llAbout = null;
    target.iv_about = null;
    target.tv_about = null;
    target.meName = null;
    target.tvLaywerAddress = null;
    target.tvMeContent = null;
    target.tvLaywerServiceNum = null;
    target.tvLaywerPingNum = null;
    target.tvLaywerAboutNum = null;
    target.rvLaywerFenlei = null;
    target.headLaywer = null;

    // Removing the anonymous listeners drops the views' references to the activity, since each
    // listener holds the target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlRightBaseShareView.setOnClickListener(null);
    rlRightBaseShareView = null;
    llEnterZfView.setOnClickListener(null);
    llEnterZfView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
  }
}
