// Replacement for shizhefei ViewPagerIndicator (stubs/): the horizontally scrolling tab row. Nothing in
// the app gives it tabs, so it is an empty scroll view.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ScrollIndicatorView extends HorizontalScrollView {

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
