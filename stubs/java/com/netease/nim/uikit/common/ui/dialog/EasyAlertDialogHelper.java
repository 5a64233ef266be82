/*
 * Stand-in for NetEase NIM UIKit's EasyAlertDialogHelper (stubs/): an Android alert with one button
 * that closes it and then tells the listener, if any.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class EasyAlertDialogHelper {
    public static AlertDialog showOneButtonDiolag(Context context, CharSequence title, CharSequence message,
                                                  CharSequence okText, boolean cancelable,
                                                  final View.OnClickListener listener) {
        final AlertDialog[] shown = new AlertDialog[1];
        shown[0] = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onClick(shown[0].getButton(which));
                        }
                    }
                })
                .show();
        return shown[0];
    }
}
