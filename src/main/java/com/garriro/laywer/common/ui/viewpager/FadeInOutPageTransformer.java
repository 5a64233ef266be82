package com.garriro.laywer.common.ui.viewpager;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager滑动动画：淡入淡出
 */
public class FadeInOutPageTransformer implements ViewPager.PageTransformer {
    /**
     * Alpha falls linearly to 0 one page away, so only pages within (-1, 1) are visible.
     */
    @Override
    @SuppressLint("NewApi")
    public void transformPage(View view, float position) {
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position < 0) { // [-1,0)

                // Example: at -0.25 alpha is 0.75, reaching 0 at -1.
                view.setAlpha(1 + position);

            } else if (position < 1) { // [0,1)

                // Example: at 0.25 alpha is 0.75.
                view.setAlpha(1 - position);

            } else { // [1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);

            }
    }
}
