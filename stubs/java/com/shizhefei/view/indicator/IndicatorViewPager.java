// Replacement for shizhefei ViewPagerIndicator (stubs/): the adapter type that gives a tab view and a
// fragment per page. Nothing in the app joins one to a ScrollIndicatorView and a ViewPager.
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorViewPager {

    public static abstract class IndicatorFragmentPagerAdapter {

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);
    }
}
