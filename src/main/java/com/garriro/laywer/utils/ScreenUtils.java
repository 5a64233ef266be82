package com.garriro.laywer.utils;

import android.app.Activity;

public class ScreenUtils {

    /**
     * Width of the activity's display in pixels.
     */
    public static int getWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
