/*
 * Binds the category picker's title views, list and refresh layout into the fields of
 * LaywerRzFenleiActivity. Clicks on the back row and the save text are routed to the activity's
 * onViewClicked. Each lookup is required, so a missing id or wrong view type makes the constructor
 * throw. unbind may run only once: it nulls the activity's fields and removes the two listeners.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.network.R;

public class LaywerRzFenleiActivity_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, and the null check there turns a repeated unbind into an
     * IllegalStateException.
     */
    private LaywerRzFenleiActivity target;

    private View rlBackView;
    private View tvRightSaveView;

    @UiThread
    public LaywerRzFenleiActivity_ViewBinding(LaywerRzFenleiActivity target) {
        // Searching from the decor view covers the whole window, not only the content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaywerRzFenleiActivity_ViewBinding(final LaywerRzFenleiActivity target, View source) {
        this.target = target;

        // Unqualified ids come from the imported com.garriro.network.R. The list and refresh layout
        // ids below are qualified with the app's com.garriro.laywer.R, so both must resolve in the
        // same layout.
        View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvFenlei = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.rv_fenlei, "field 'rvFenlei'", RecyclerView.class);
        target.refreshLayoutFenlei = Utils.findRequiredViewAsType(source, com.garriro.laywer.R.id.refreshLayout_fenlei, "field 'refreshLayoutFenlei'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right_save, "field 'tvRightSave' and method 'onViewClicked'");
        target.tvRightSave = Utils.castView(view, R.id.tv_right_save, "field 'tvRightSave'", TextView.class);
        tvRightSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound with no listener; the activity only hides it.
        target.rlRightBaseShare = Utils.findRequiredViewAsType(source, R.id.rl_right_base_share, "field 'rlRightBaseShare'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LaywerRzFenleiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.rvFenlei = null;
        target.refreshLayoutFenlei = null;
        target.tvRightSave = null;
        target.rlRightBaseShare = null;

        // Detaching the listeners lets the views release the anonymous listeners that capture
        // target.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvRightSaveView.setOnClickListener(null);
        tvRightSaveView = null;
    }
}
