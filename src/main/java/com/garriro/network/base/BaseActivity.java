/*
 * Base of the app's screens, holding a lazily made loading dialog and helpers that build an Intent
 * for a class with an optional Bundle and start it, with or without a request code. Subclasses
 * give only a layout id and initData().
 */
package com.garriro.network.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

/**
 * Sets the layout from getLayoutRes(), binds the ButterKnife views and then calls initData(), all
 * within onCreate, so initData() runs before onStart. show()/dismiss() put up and take down a
 * loading dialog; setShow(false) turns it off for the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Both fields point at this activity, for subclasses that want a Context or an Activity by
     * name.
     */
    protected Context mContent;
    protected Activity mActivity;
    public RelativeLayout rlBack;
    /**
     * The loading dialog is on by default.
     */
    private boolean isShow = true;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutRes();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContent = this;
        mActivity = this;
        setContentView(getLayoutRes());
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // content just set.
        ButterKnife.bind(this);
        // Runs last, so subclasses can use the bound views here.
        initData();
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void show() {
        if (!isShow) {
            return;
        }
        // The dialog is made on first use and reused; its message reads "loading...".
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            // A tap outside does not close it.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void dismiss() {
        // Safe to call when the dialog was never shown or is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void startAct(Class<?> cls) {
        startAct(cls, null);
    }

    public void startAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActForResult(Class<?> cls, int requestCode) {
        startActForResult(cls, null, requestCode);
    }

    public void startActForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
