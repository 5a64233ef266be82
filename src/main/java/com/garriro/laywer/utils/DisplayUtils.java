/*
 * Converts a dp count to pixels using the activity's display metrics, and the int cast drops the
 * fraction.
 */
package com.garriro.laywer.utils;

import android.app.Activity;
import android.util.TypedValue;

public class DisplayUtils {

    public static int dipToPix(Activity context, int dip){

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

}
