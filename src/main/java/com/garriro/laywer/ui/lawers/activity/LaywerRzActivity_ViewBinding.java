/*
 * Looks up every view that LaywerRzActivity uses in the given root view and stores each one in the
 * activity's fields. Fourteen rows and buttons get a click listener that forwards to the
 * activity's single onViewClicked(View), which tells them apart by the view it receives. Every
 * lookup is required, so the constructor must run on the UI thread after the layout is set, or a
 * missing id or wrong view type makes it throw. The clickable views are also kept in this object's
 * own fields so that unbind, called once, can detach their listeners and null both sets of
 * references.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.laywer.R;

public class LaywerRzActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the bound views. unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    private LaywerRzActivity target;

    /**
     * Each of these fourteen fields keeps one clickable view so unbind can remove its listener.
     * rlLsFenleiView is the only one with no matching activity field.
     */
    private View rlLsAddressView;
    private View rlRzFenleiView;
    private View rlMapView;
    private View rlZyzView;
    private View rlLsBaView;
    private View rlBackView;
    private View rlLsNameView;
    private View rlLsPhoneView;
    private View rlLsEmileView;
    private View rlLsYearView;
    private View rlLsJgView;
    private View rlLsJlView;
    private View tvRzCommitView;
    private View rlLsFenleiView;

    @UiThread
    public LaywerRzActivity_ViewBinding(LaywerRzActivity target) {
        // Uses the window's decor view as the search root, so the lookups cover the whole window
        // hierarchy and not only the content view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it to call onViewClicked.
     */
    @UiThread
    public LaywerRzActivity_ViewBinding(final LaywerRzActivity target, View source) {
        this.target = target;

        target.etLsAdd = Utils.findRequiredViewAsType(source, R.id.et_ls_add, "field 'etLsAdd'", EditText.class);
        // The row is found as a plain View first so the same object can become both the field
        // value and the listener owner. The description string appears only in the exception
        // raised when the id is absent.
        View view = Utils.findRequiredView(source, R.id.rl_ls_address, "field 'rlLsAddress' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout, so changing the row's type in
        // the layout means changing the field type too.
        target.rlLsAddress = Utils.castView(view, R.id.rl_ls_address, "field 'rlLsAddress'", LinearLayout.class);
        rlLsAddressView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and the next frame has run, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_rz_fenlei, "field 'rlRzFenlei' and method 'onViewClicked'");
        target.rlRzFenlei = Utils.castView(view, R.id.rl_rz_fenlei, "field 'rlRzFenlei'", LinearLayout.class);
        rlRzFenleiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list, camera and sfz views from here on get no click listener from this binding;
        // they are only stored.
        target.rvRz = Utils.findRequiredViewAsType(source, R.id.rv_rz, "field 'rvRz'", RecyclerView.class);
        target.tvCameraFront = Utils.findRequiredViewAsType(source, R.id.tv_camera_front, "field 'tvCameraFront'", TextView.class);
        target.tvCameraBack = Utils.findRequiredViewAsType(source, R.id.tv_camera_back, "field 'tvCameraBack'", TextView.class);
        target.ivSfz2 = Utils.findRequiredViewAsType(source, R.id.iv_sfz2, "field 'ivSfz2'", ImageView.class);
        target.ivSfz1 = Utils.findRequiredViewAsType(source, R.id.iv_sfz1, "field 'ivSfz1'", ImageView.class);
        // Field names and ids don't always match here: ivMySfz1 and ivMySfz2 read sfz_font and
        // sfz_back, rlMap reads rl_address, and the email fields read et_ls_email. Search by id
        // when tracing a view in the layout.
        target.ivMySfz1 = Utils.findRequiredViewAsType(source, R.id.sfz_font, "field 'ivMySfz1'", ImageView.class);
        target.ivMySfz2 = Utils.findRequiredViewAsType(source, R.id.sfz_back, "field 'ivMySfz2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlMap' and method 'onViewClicked'");
        target.rlMap = Utils.castView(view, R.id.rl_address, "field 'rlMap'", LinearLayout.class);
        rlMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivZyz = Utils.findRequiredViewAsType(source, R.id.iv_zyz, "field 'ivZyz'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_zyz, "field 'rlZyz' and method 'onViewClicked'");
        // rlZyz, rlLsBa and rlBack are cast to RelativeLayout while the other rows are
        // LinearLayout, so the cast type must follow each row's layout type.
        target.rlZyz = Utils.castView(view, R.id.rl_zyz, "field 'rlZyz'", RelativeLayout.class);
        rlZyzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLsBa = Utils.findRequiredViewAsType(source, R.id.iv_ls_ba, "field 'ivLsBa'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_ls_ba, "field 'rlLsBa' and method 'onViewClicked'");
        target.rlLsBa = Utils.castView(view, R.id.rl_ls_ba, "field 'rlLsBa'", RelativeLayout.class);
        rlLsBaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etLsName = Utils.findRequiredViewAsType(source, R.id.et_ls_name, "field 'etLsName'", EditText.class);
        target.etLsPhone = Utils.findRequiredViewAsType(source, R.id.et_ls_phone, "field 'etLsPhone'", EditText.class);
        target.etLsEmile = Utils.findRequiredViewAsType(source, R.id.et_ls_email, "field 'etLsEmile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_ls_name, "field 'rlLsName' and method 'onViewClicked'");
        target.rlLsName = Utils.castView(view, R.id.rl_ls_name, "field 'rlLsName'", LinearLayout.class);
        rlLsNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ls_phone, "field 'rlLsPhone' and method 'onViewClicked'");
        target.rlLsPhone = Utils.castView(view, R.id.rl_ls_phone, "field 'rlLsPhone'", LinearLayout.class);
        rlLsPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ls_email, "field 'rlLsEmile' and method 'onViewClicked'");
        target.rlLsEmile = Utils.castView(view, R.id.rl_ls_email, "field 'rlLsEmile'", LinearLayout.class);
        rlLsEmileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view is cast to TextView and not EditText. This passes for either in the layout
        // because EditText extends TextView, and the same holds for etLsJl and et_ls_fenlei.
        target.etLsYear = Utils.findRequiredViewAsType(source, R.id.et_ls_year, "field 'etLsYear'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_ls_year, "field 'rlLsYear' and method 'onViewClicked'");
        target.rlLsYear = Utils.castView(view, R.id.rl_ls_year, "field 'rlLsYear'", LinearLayout.class);
        rlLsYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etLsJg = Utils.findRequiredViewAsType(source, R.id.et_ls_jg, "field 'etLsJg'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_ls_jg, "field 'rlLsJg' and method 'onViewClicked'");
        target.rlLsJg = Utils.castView(view, R.id.rl_ls_jg, "field 'rlLsJg'", LinearLayout.class);
        rlLsJgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etLsJl = Utils.findRequiredViewAsType(source, R.id.et_ls_jl, "field 'etLsJl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_ls_jl, "field 'rlLsJl' and method 'onViewClicked'");
        target.rlLsJl = Utils.castView(view, R.id.rl_ls_jl, "field 'rlLsJl'", LinearLayout.class);
        rlLsJlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rz_commit, "field 'tv_rz_commit' and method 'onViewClicked'");
        target.tv_rz_commit = Utils.castView(view, R.id.tv_rz_commit, "field 'tv_rz_commit'", TextView.class);
        tvRzCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_ls_fenlei = Utils.findRequiredViewAsType(source, R.id.et_ls_fenlei, "field 'et_ls_fenlei'", TextView.class);
        // This row is bound for its click only and the activity keeps no field for it, so unbind
        // clears its listener without nulling any activity field.
        view = Utils.findRequiredView(source, R.id.rl_ls_fenlei, "method 'onViewClicked'");
        rlLsFenleiView = view;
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
        LaywerRzActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the field cleanup means any later call fails fast at the
        // check above.
        this.target = null;

        // After this point the activity's view fields are null, so activity code must not use them
        // once unbind has run.
        target.etLsAdd = null;
        target.rlLsAddress = null;
        target.rlRzFenlei = null;
        target.rvRz = null;
        target.tvCameraFront = null;
        target.tvCameraBack = null;
        target.ivSfz2 = null;
        target.ivSfz1 = null;
        target.ivMySfz1 = null;
        target.ivMySfz2 = null;
        target.rlMap = null;
        target.ivZyz = null;
        target.rlZyz = null;
        target.ivLsBa = null;
        target.rlLsBa = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.etLsName = null;
        target.etLsPhone = null;
        target.etLsEmile = null;
        target.rlLsName = null;
        target.rlLsPhone = null;
        target.rlLsEmile = null;
        target.etLsYear = null;
        target.rlLsYear = null;
        target.etLsJg = null;
        target.rlLsJg = null;
        target.etLsJl = null;
        target.rlLsJl = null;
        target.tv_rz_commit = null;
        target.et_ls_fenlei = null;

        // Removing the listeners drops the anonymous objects that hold target, so the views no
        // longer keep the activity reachable. Each stored view is non-null here because the
        // constructor assigned all fourteen.
        rlLsAddressView.setOnClickListener(null);
        rlLsAddressView = null;
        rlRzFenleiView.setOnClickListener(null);
        rlRzFenleiView = null;
        rlMapView.setOnClickListener(null);
        rlMapView = null;
        rlZyzView.setOnClickListener(null);
        rlZyzView = null;
        rlLsBaView.setOnClickListener(null);
        rlLsBaView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlLsNameView.setOnClickListener(null);
        rlLsNameView = null;
        rlLsPhoneView.setOnClickListener(null);
        rlLsPhoneView = null;
        rlLsEmileView.setOnClickListener(null);
        rlLsEmileView = null;
        rlLsYearView.setOnClickListener(null);
        rlLsYearView = null;
        rlLsJgView.setOnClickListener(null);
        rlLsJgView = null;
        rlLsJlView.setOnClickListener(null);
        rlLsJlView = null;
        tvRzCommitView.setOnClickListener(null);
        tvRzCommitView = null;
        rlLsFenleiView.setOnClickListener(null);
        rlLsFenleiView = null;
    }
}
