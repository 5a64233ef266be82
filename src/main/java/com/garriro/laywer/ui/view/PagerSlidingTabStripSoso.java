/*
 * Links a standard ViewPager to the inherited tab strip in both directions: page selection drives
 * selectTab, and a tab tap drives setCurrentItem. One outside listener can receive all three page
 * callbacks. It may be set before or after setViewPager, since delegateListener is read on each
 * callback.
 */
package com.garriro.laywer.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.garriro.network.widget.PagerSlidingMyTabStrip;

/**
 * The tab strip of the search results: PagerSlidingMyTabStrip for a standard ViewPager. A tap on a
 * tab selects its page; page changes are passed on to the listener.
 */
public class PagerSlidingTabStripSoso extends PagerSlidingMyTabStrip {
    /**
     * A single slot: a second setOnPageChangeListener replaces the first, and null turns
     * forwarding off.
     */
    private ViewPager.OnPageChangeListener delegateListener;

    public PagerSlidingTabStripSoso(Context context) {
        super(context);
    }

    public PagerSlidingTabStripSoso(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager pager) {
        // Added rather than set, so listeners the pager already has keep working. Calling
        // setViewPager twice adds a second listener.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegateListener != null) {
                    delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Updates the strip before the delegate runs, so the delegate sees the new tab
                // already selected.
                selectTab(position);
                if (delegateListener != null) {
                    delegateListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegateListener != null) {
                    delegateListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Reads the pager's adapter and current item at this moment and hands them to setTabs
        // along with the tap callback.
        setTabs(pager.getAdapter(), pager.getCurrentItem(), new TabClick() {
            @Override
            public void onTab(int position) {
                // false skips the scroll animation. When the page changes, onPageSelected still
                // fires, so the strip and the delegate update through the listener above.
                pager.setCurrentItem(position, false);
            }
        });
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegateListener = listener;
    }
}
