/*
 * Base for a tab pager whose pages are TabFragment entries in a fixed-size array, and getItem
 * hands them to FragmentPagerAdapter by position. Page selection, page scrolling and tab taps are
 * passed on to the fragment at that position, and out-of-range positions are ignored. lastPostion
 * remembers the page that most recently became current, so the previous page gets onLeave when
 * another page takes over. isCurrent lets a fragment ask whether it is the pager's current item.
 */
package com.garriro.laywer.common.ui.viewpager;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.netease.nim.uikit.common.fragment.TabFragment;
import com.netease.nim.uikit.common.ui.viewpager.PagerSlidingTabStrip;

/**
 * Tab Pager适配器
 */
public abstract class SlidingTabPagerAdapter extends FragmentPagerAdapter implements TabFragment.State,
                                                                                     PagerSlidingTabStrip.OnTabClickListener,
                                                                                     PagerSlidingTabStrip.OnTabDoubleTapListener {

    protected final TabFragment[] fragments;

    protected final Context context;

    private int lastPostion = 0;

    public SlidingTabPagerAdapter(FragmentManager fm, int size, Context context, ViewPager pager) {
        super(fm);
        // Every slot starts null. getItem returns a slot as it is, so entries must be stored
        // before the pager asks for them.
        fragments = new TabFragment[size];
        this.context = context;
        this.pager = pager;

        lastPostion = 0;
    }

    private final ViewPager pager;

    @Override
    public TabFragment getItem(int pos) {
        return fragments[pos];
    }

    @Override
    public boolean isCurrent(TabFragment f) {
        boolean is = false;
        int current = pager.getCurrentItem();
        // Compares by reference, and only the slot at the pager's current index can match.
        for (int i = 0; i < fragments.length; i++) {
            if (f == fragments[i] && i == current) {
                is = true;
                break;
            }
        }
        return is;
    }

    public void onPageSelected(int position) {
        TabFragment cu = getFragmentByPosition(position);
        if (cu != null) {
            cu.onCurrent();
            // Runs after onCurrent, so the new page is told it is current before the previous page
            // gets onLeave. An empty slot skips both calls.
            onLeave(position);
        }
    }

    private void onLeave(int position) {
        // Read the old position before overwriting it. A page that stays current is not left.
        TabFragment last = lastPostion != position ? getFragmentByPosition(lastPostion) : null;
        lastPostion = position;
        if (last != null) {
            last.onLeave();
        }
    }

    public void onPageScrolled(int position) {
        TabFragment cu = getFragmentByPosition(position);
        if (cu != null) {
            cu.onCurrentScrolled();
            // Scrolling also moves lastPostion, so a later selection of the scrolled-to page
            // leaves nothing.
            onLeave(position);
        }
    }

    private TabFragment getFragmentByPosition(int position) {
        // Returns null for negative or too-large positions and for empty slots, and every caller
        // checks for null before using the result.
        return position >= 0 && position < fragments.length ? fragments[position] : null;
    }

    @Override
    public abstract CharSequence getPageTitle(int position);

    @Override
    public abstract int getCount();

    @Override
    public void onCurrentTabClicked(int position) {
        TabFragment cu = getFragmentByPosition(position);
        if (cu != null) {
            cu.onCurrentTabClicked();
        }
    }

    @Override
    public void onCurrentTabDoubleTap(int position) {
        TabFragment cu = getFragmentByPosition(position);
        if (cu != null) {
            cu.onCurrentTabDoubleTap();
        }
    }

    public abstract int getCacheCount();
}
