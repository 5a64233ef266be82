/*
 * Connects the three view fields of HomeBookVideoFragment to the inflated view and clears them
 * later. The constructor looks up each id and fails if the view is absent or has another type.
 * unbind nulls the fields; it works once, and a second call throws.
 */
package com.garriro.laywer.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garriro.laywer.R;

public class HomeBookVideoFragment_ViewBinding implements Unbinder {
    private HomeBookVideoFragment target;

    @UiThread
    public HomeBookVideoFragment_ViewBinding(HomeBookVideoFragment target, View source) {
        this.target = target;

        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.refashVideo = Utils.findRequiredViewAsType(source, R.id.refash_video, "field 'refashVideo'", SmartRefreshLayout.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBookVideoFragment target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind is caught by this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVideo = null;
        target.refashVideo = null;
        target.llNodata = null;
    }
}
