/*
 * Wraps a PopupWindow whose content is inflated from a layout resource chosen on a builder. The
 * builder collects the layout id and whether outside touches dismiss, and create() builds the
 * window at once. Showing and dismissing then go through the wrapper or through getPopupWindow().
 */
package com.garriro.laywer.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout: PopupWindowBuilder(context).setView(layout)...create().
 */
public class CustomPopWindow {
    private PopupWindow mPopupWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        // Inflating with a null parent means the layout's root layout attributes are not applied;
        // the window's own width and height below decide the size.
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        // Full width and content height, and focusable, so the popup takes key events such as
        // Back.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is needed for outside touches to reach the window on older Android
        // versions; a transparent one keeps the layout's own look.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(builder.outsideTouchDismiss);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private Context context;
        private int layoutId;
        /**
         * Outside-touch dismissal is on unless the caller turns it off.
         */
        private boolean outsideTouchDismiss = true;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        /**
         * setView must be called before create(): with layoutId left at 0, inflation throws.
         */
        public PopupWindowBuilder setView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            this.outsideTouchDismiss = dismiss;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
