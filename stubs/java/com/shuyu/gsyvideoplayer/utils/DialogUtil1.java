// Stand-in for the GSYVideoPlayer fork's share dialog helper (stubs/): shows the given view in a
// dialog at the bottom of the screen and returns the dialog.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class DialogUtil1 {

    public static AlertDialog sharePopWindow(Context context, View view) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
