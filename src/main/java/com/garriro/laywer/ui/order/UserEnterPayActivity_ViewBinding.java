/*
 * Finds the pay screen's views by id under a source view and stores them into
 * UserEnterPayActivity's fields, throwing if a view is missing or has the wrong type. The back,
 * coupon and confirm views get debouncing listeners that all call the activity's single onClick.
 * unbind clears the fields and listeners, and a second call throws.
 */
package com.garriro.laywer.ui.order;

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

public class UserEnterPayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    private UserEnterPayActivity target;

    /**
     * Kept only so unbind can detach the click listeners set on these three views.
     */
    private View rlBackView;
    private View rlClickYhqView;
    private View tvEnterNumView;

    @UiThread
    public UserEnterPayActivity_ViewBinding(UserEnterPayActivity target) {
        // Searches the whole window from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserEnterPayActivity_ViewBinding(final UserEnterPayActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // Debouncing means a double tap on back calls onClick, and so finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tvPriceNum'", TextView.class);
        target.tvMePricenum = Utils.findRequiredViewAsType(source, R.id.tv_me_pricenum, "field 'tvMePricenum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_click_yhq, "field 'rlClickYhq' and method 'onClick'");
        target.rlClickYhq = Utils.castView(view, R.id.rl_click_yhq, "field 'rlClickYhq'", RelativeLayout.class);
        rlClickYhqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMeYhqNum = Utils.findRequiredViewAsType(source, R.id.tv_me_yhq_num, "field 'tvMeYhqNum'", TextView.class);
        target.tvYhqJinb = Utils.findRequiredViewAsType(source, R.id.tv_yhq_jinb, "field 'tvYhqJinb'", TextView.class);
        // view2 is declared as a plain View, so no type cast is needed after the lookup.
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.iv_select_yhq = Utils.findRequiredViewAsType(source, R.id.iv_select_yhq, "field 'iv_select_yhq'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_enter_num, "field 'tvEnterNum' and method 'onClick'");
        target.tvEnterNum = Utils.castView(view, R.id.tv_enter_num, "field 'tvEnterNum'", TextView.class);
        tvEnterNumView = view;
        // The confirm view shares the same onClick, so the activity's switch on view id is the
        // only thing that separates it from the other two buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_money_num = Utils.findRequiredViewAsType(source, R.id.ll_money_num, "field 'll_money_num'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserEnterPayActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the nulled view references
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.tvPriceNum = null;
        target.tvMePricenum = null;
        target.rlClickYhq = null;
        target.tvMeYhqNum = null;
        target.tvYhqJinb = null;
        target.view2 = null;
        target.iv_select_yhq = null;
        target.tvEnterNum = null;
        target.ll_money_num = null;

        // Removing the listeners drops each view's reference to its listener, which captures
        // target.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlClickYhqView.setOnClickListener(null);
        rlClickYhqView = null;
        tvEnterNumView.setOnClickListener(null);
        tvEnterNumView = null;
    }
}
