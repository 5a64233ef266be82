/*
 * Looks up the order screen's views by id under a source view and stores each one in the matching
 * field of UserEnterOrderActivity. If a view is missing or has the wrong type, the lookup throws,
 * and the quoted description names the field in the message. Four views (back, enter order,
 * cancel, cancel service) get debouncing click listeners that all forward to the activity's single
 * onClick, which has to branch on the clicked view's id. The binder keeps the target and those
 * four views until unbind, which nulls every bound field, detaches the listeners and may run only
 * once.
 */
package com.garriro.laywer.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.avchatkit.common.imageview.CircleImageView;
import com.garriro.laywer.R;

public class UserEnterOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null here is how a second unbind is detected.
     */
    private UserEnterOrderActivity target;

    /**
     * These four references exist only so unbind can remove the listeners attached below; the
     * other bound views are not kept by the binder.
     */
    private View rlBackView;
    private View tvEnterOrderView;
    private View tvEnterCancleView;
    private View tvEnterCancleServiceView;

    @UiThread
    public UserEnterOrderActivity_ViewBinding(UserEnterOrderActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window; the layout must already be set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserEnterOrderActivity_ViewBinding(final UserEnterOrderActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used to build the exception message when R.id.rl_back is
        // absent.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        // castView checks the found view against RelativeLayout and throws with the same kind of
        // message on a mismatch, so a layout change that alters the view type fails here rather
        // than later.
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click goes to the same method, which tells the buttons apart by p0's
                // id.
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one call and are not stored in the
        // binder.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightSave = Utils.findRequiredViewAsType(source, R.id.tv_right_save, "field 'tvRightSave'", TextView.class);
        target.rlRightBaseShare = Utils.findRequiredViewAsType(source, R.id.rl_right_base_share, "field 'rlRightBaseShare'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_enter_order, "field 'tvEnterOrder' and method 'onClick'");
        target.tvEnterOrder = Utils.castView(view, R.id.tv_enter_order, "field 'tvEnterOrder'", TextView.class);
        tvEnterOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.headLaywer = Utils.findRequiredViewAsType(source, R.id.head_laywer, "field 'headLaywer'", CircleImageView.class);
        target.tvLaywerUserName = Utils.findRequiredViewAsType(source, R.id.tv_laywer_user_name, "field 'tvLaywerUserName'", TextView.class);
        target.tvAddressAndName = Utils.findRequiredViewAsType(source, R.id.tv_address_and_name, "field 'tvAddressAndName'", TextView.class);
        target.tvLaywerYear = Utils.findRequiredViewAsType(source, R.id.tv_laywer_year, "field 'tvLaywerYear'", TextView.class);
        // The field name is used exactly as declared on the activity.
        target.ll_is_ls = Utils.findRequiredViewAsType(source, R.id.ll_is_ls, "field 'll_is_ls'", LinearLayout.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.tvOrderSumNum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum_num, "field 'tvOrderSumNum'", TextView.class);
        target.tvOrderYhqNum = Utils.findRequiredViewAsType(source, R.id.tv_order_yhq_num, "field 'tvOrderYhqNum'", TextView.class);
        target.tvOrderPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_order_price_num, "field 'tvOrderPriceNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_enter_cancle, "field 'tvEnterCancle' and method 'onClick'");
        target.tvEnterCancle = Utils.castView(view, R.id.tv_enter_cancle, "field 'tvEnterCancle'", TextView.class);
        tvEnterCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enter_cancle_service, "field 'tvEnterCancleService' and method 'onClick'");
        target.tvEnterCancleService = Utils.castView(view, R.id.tv_enter_cancle_service, "field 'tvEnterCancleService'", TextView.class);
        tvEnterCancleServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llIsVideo = Utils.findRequiredViewAsType(source, R.id.ll_is_video, "field 'llIsVideo'", LinearLayout.class);
        target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tvBuyType'", TextView.class);
        target.tvBuyTypes = Utils.findRequiredViewAsType(source, R.id.tv_buy_types, "field 'tvBuyTypes'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserEnterOrderActivity target = this.target;
        // unbind is single-use: a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its own reference first, so the activity is no longer held by it even
        // though the fields are cleared after this.
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.tvRightSave = null;
        target.rlRightBaseShare = null;
        target.tvEnterOrder = null;
        target.headLaywer = null;
        target.tvLaywerUserName = null;
        target.tvAddressAndName = null;
        target.tvLaywerYear = null;
        target.ll_is_ls = null;
        target.tvOrderId = null;
        target.tvOrderTime = null;
        target.tvOrderState = null;
        target.tvOrderSumNum = null;
        target.tvOrderYhqNum = null;
        target.tvOrderPriceNum = null;
        target.tvEnterCancle = null;
        target.tvEnterCancleService = null;
        target.llIsVideo = null;
        target.tvBuyType = null;
        target.tvBuyTypes = null;
        target.tvUserName = null;
        target.tvPrice = null;

        // Clearing the listeners breaks the link from each view to its anonymous listener, which
        // captures target; the view references are then dropped as well.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvEnterOrderView.setOnClickListener(null);
        tvEnterOrderView = null;
        tvEnterCancleView.setOnClickListener(null);
        tvEnterCancleView = null;
        tvEnterCancleServiceView.setOnClickListener(null);
        tvEnterCancleServiceView = null;
    }
}
