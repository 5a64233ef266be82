/*
 * A single-page pager that instantiates only the current page of a PagerAdapter and destroys the
 * previous one on each switch. setAdapter defers building the first page to the next measure, and
 * setCurrentItem builds at once. Every adapter change is bracketed by startUpdate and
 * finishUpdate.
 */
package com.garriro.network.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A pager that creates only the current page (no neighbours loaded ahead). Pages change through
 * setCurrentItem, e.g. from a PagerSlidingMyTabStrip.
 */
public class NoPreloadViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private int curItem;
    /**
     * Position of the page currently instantiated, valid only while shownObject is not null.
     */
    private int shownItem;
    /**
     * The adapter's object for the live page; null means no page exists.
     */
    private Object shownObject;
    /**
     * Set by setAdapter so the first page is built on the next measure rather than at once.
     */
    private boolean populatePending;
    private OnPageChangeListener listener;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public NoPreloadViewPager(Context context) {
        super(context);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        // The old adapter destroys its own page before the new adapter takes over.
        if (this.adapter != null && shownObject != null) {
            this.adapter.startUpdate(this);
            this.adapter.destroyItem(this, shownItem, shownObject);
            this.adapter.finishUpdate(this);
            shownObject = null;
        }
        this.adapter = adapter;
        curItem = 0;
        // The first page is built on the next measure, once requestLayout has taken effect.
        populatePending = true;
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return curItem;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // Clamps to the valid range; with 3 pages, 5 becomes 2 and -1 becomes 0.
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        // Choosing the page already shown does nothing and fires no callback.
        if (item == curItem && shownObject != null) {
            return;
        }
        curItem = item;
        populate();
        // Only onPageSelected is fired here; the scroll callbacks are never called by this pager.
        if (listener != null) {
            listener.onPageSelected(item);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (populatePending) {
            populate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void populate() {
        // Cleared first, so a measure after setCurrentItem does not build the page again.
        populatePending = false;
        if (adapter == null) {
            return;
        }
        adapter.startUpdate(this);
        // The old page is destroyed before the new one is built, so at most one page exists.
        if (shownObject != null && shownItem != curItem) {
            adapter.destroyItem(this, shownItem, shownObject);
            shownObject = null;
        }
        // An empty adapter leaves the pager with no page.
        if (shownObject == null && adapter.getCount() > 0) {
            shownObject = adapter.instantiateItem(this, curItem);
            shownItem = curItem;
        }
        if (shownObject != null) {
            // Tells the adapter which object is the primary page, as PagerAdapter expects after
            // instantiation.
            adapter.setPrimaryItem(this, curItem, shownObject);
        }
        adapter.finishUpdate(this);
    }
}
