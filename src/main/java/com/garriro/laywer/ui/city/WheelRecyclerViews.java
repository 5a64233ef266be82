/*
 * Adds only its own listener type; because that type extends the parent's, such a listener still
 * goes to setOnSelectListener.
 */
package com.garriro.laywer.ui.city;

import android.content.Context;
import android.util.AttributeSet;

/**
 * WheelRecyclerView under the name the district picker screen binds.
 */
public class WheelRecyclerViews extends WheelRecyclerView {

    public interface OnSelectListener extends WheelRecyclerView.OnSelectListener {
    }

    public WheelRecyclerViews(Context context) {
        super(context);
    }

    public WheelRecyclerViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
