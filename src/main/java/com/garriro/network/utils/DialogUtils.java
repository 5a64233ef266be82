package com.garriro.network.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows a caller's view in a dropdown popup or a bottom dialog and returns it for dismiss().
 */
public class DialogUtils {

    /** A dropdown under anchor; a tap outside closes it. */
    public static PopupWindow defultPop(Activity activity, View view, View anchor) {
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(anchor);
        return pop;
    }

    /** A dialog at the bottom of the screen holding view. */
    public static AlertDialog defult1(Activity activity, View view) {
        return sharePopWindow(activity, view);
    }

    /** A dialog at the bottom of the screen holding view; context must be an activity. */
    public static AlertDialog sharePopWindow(Context context, View view) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }
}
