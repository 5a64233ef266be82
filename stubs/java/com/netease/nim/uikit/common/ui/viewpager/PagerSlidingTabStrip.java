/*
 * Stand-in for NetEase NIM UIKit's PagerSlidingTabStrip (stubs/): only the listeners a tab pager
 * adapter implements to hear taps on the current tab.
 */
package com.netease.nim.uikit.common.ui.viewpager;

public class PagerSlidingTabStrip {

    public interface OnTabClickListener {
        void onCurrentTabClicked(int position);
    }

    public interface OnTabDoubleTapListener {
        void onCurrentTabDoubleTap(int position);
    }
}
