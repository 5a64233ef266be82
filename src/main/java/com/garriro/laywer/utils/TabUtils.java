/*
 * Sets up the look of a sliding tab strip and links it to its pager. Each method turns its dip
 * sizes into pixels using the context's display metrics. It then sets the indicator, the normal
 * and selected text colours, a zero tab background and the expand mode. Each method also registers
 * a page-change listener that sends the strip's selected position to the pager without animation.
 * The versions differ only in strip and pager types, sizes, colours and the optional message
 * layout.
 */
package com.garriro.laywer.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.view.PagerSlidingTabStripSoso;
import com.garriro.network.widget.NoPreloadViewPager;
import com.garriro.network.widget.PagerSlidingMyTabStrip;

public class TabUtils {
    /**
     * Uses a 3 dip indicator, 15 dip text and the defult_select / defult_none colours, with both
     * follower flags on.
     */
    public static void setTabsValue(Context context, final PagerSlidingMyTabStrip tabs, final NoPreloadViewPager viewPager) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // applyDimension multiplies dip by the display density, so 3 dip on a 2.0 density screen
        // gives 6.0 px.
        tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm));
        tabs.setIndicatorColorResource(R.color.defult_select);
        tabs.setIndicatorinFollowerTv(true);
        tabs.setIndicatorinFollowerTv1(true);
        tabs.setMsgToastPager(true);
        tabs.setTextColorResource(R.color.defult_none);
        // The cast drops the fraction: 15 dip at density 2.75 is 41.25 px, which is passed as 41.
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm));
        tabs.setSelectedTextColorResource(R.color.defult_select);
        tabs.setTabBackground(0);
        tabs.setShouldExpand(true);
        // Only onPageSelected does anything; scroll and state events are ignored.
        tabs.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Passing false switches the pager to the tapped page at once, with no smooth
                // scroll.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Uses the same setup, but for PagerSlidingTabStripSoso with a standard ViewPager, and its
     * listener is a ViewPager.OnPageChangeListener.
     */
    public static void setTabsValue5(Context context, final PagerSlidingTabStripSoso tabs, final ViewPager viewPager) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, dm));
        tabs.setIndicatorColorResource(R.color.defult_select);
        tabs.setIndicatorinFollowerTv(true);
        tabs.setIndicatorinFollowerTv1(true);
        tabs.setMsgToastPager(true);
        tabs.setTextColorResource(R.color.defult_none);
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm));
        tabs.setSelectedTextColorResource(R.color.defult_select);
        // The indicator height is set a second time here, after the 2.5 dip call above.
        tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        tabs.setIndicatorinFollowerTv1(true);

        tabs.setTabBackground(0);
        tabs.setShouldExpand(true);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Uses a 1 dip indicator, adds the layout_tv message layout and uses the destory_nomer /
     * destory_select text colours instead of the defult ones.
     */
    public static void setTabsValue1(Context context, final PagerSlidingMyTabStrip tabs, final NoPreloadViewPager viewPager) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        tabs.setIndicatorColorResource(R.color.defult_select);
        tabs.setIndicatorinFollowerTv(true);
        tabs.setIndicatorinFollowerTv1(true);
        // The message layout is given as a layout resource id; setTabsValue and setTabsValue3 do
        // not set one.
        tabs.setMsgLayout(R.layout.layout_tv);
        tabs.setMsgToastPager(true);
        tabs.setTextColorResource(R.color.destory_nomer);
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm));
        tabs.setSelectedTextColorResource(R.color.destory_select);
        tabs.setTabBackground(0);
        tabs.setShouldExpand(true);
        tabs.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Uses a 1 dip indicator, 17 dip text and the layout_tv message layout, and it sets only
     * setIndicatorinFollowerTv1.
     */
    public static void setTabsValue2(Context context, final PagerSlidingMyTabStrip tabs, final NoPreloadViewPager viewPager) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        tabs.setIndicatorColorResource(R.color.defult_select);
        tabs.setIndicatorinFollowerTv1(true);
        tabs.setMsgLayout(R.layout.layout_tv);
        tabs.setMsgToastPager(true);
        tabs.setTextColorResource(R.color.defult_none);
        // 17 dip at density 3.0 gives 51 px.
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, dm));
        tabs.setSelectedTextColorResource(R.color.defult_select);
        tabs.setTabBackground(0);
        tabs.setShouldExpand(true);
        tabs.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Matches setTabsValue2 in text size and colours, but turns on both follower flags and sets no
     * message layout.
     */
    public static void setTabsValue3(Context context, final PagerSlidingMyTabStrip tabs, final NoPreloadViewPager viewPager) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        tabs.setIndicatorColorResource(R.color.defult_select);
        tabs.setIndicatorinFollowerTv(true);
        tabs.setIndicatorinFollowerTv1(true);
        tabs.setMsgToastPager(true);
        tabs.setTextColorResource(R.color.defult_none);
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, dm));
        tabs.setSelectedTextColorResource(R.color.defult_select);
        tabs.setTabBackground(0);
        tabs.setShouldExpand(true);
        tabs.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
