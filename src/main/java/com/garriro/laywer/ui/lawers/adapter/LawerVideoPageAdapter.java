/*
 * Supplies tabs and pages for an indicator view pager, with one tab and one `LaywerVideoFragment`
 * per `LaywerVideoFenleiBean`. Tab text is the bean's name. Each page gets the bean's id, its name
 * under `fenlei`, and the `laywer` flag; the two-argument constructor leaves the flag false.
 */
package com.garriro.laywer.ui.lawers.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.bean.LaywerVideoFenleiBean;
import com.garriro.laywer.ui.lawers.fragment.LaywerVideoFragment;
import com.garriro.network.base.BaseApplication;

import java.util.List;

public class LawerVideoPageAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private List<LaywerVideoFenleiBean> listTitle;
    private int mChildCount = 0;
    /**
     * Built from the application context, so tab views do not take an activity theme.
     */
    private LayoutInflater inflater;
    private boolean laywer;

    public LawerVideoPageAdapter(FragmentManager fragmentManager, List<LaywerVideoFenleiBean> listTitle) {
        super(fragmentManager);
        this.listTitle = listTitle;
        inflater = LayoutInflater.from(BaseApplication.getInstance());
    }
    public LawerVideoPageAdapter(FragmentManager fragmentManager, List<LaywerVideoFenleiBean> listTitle, boolean laywer) {
        super(fragmentManager);
        this.listTitle = listTitle;
        this.laywer = laywer;
        inflater = LayoutInflater.from(BaseApplication.getInstance());
    }

    @Override
    public int getCount() {
        // Tab and page counts follow the title list, so changing the list requires refreshing the
        // pager.
        return listTitle.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused; `tab_mains` must inflate to a TextView, or the cast below
        // fails.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tab_mains, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(listTitle.get(position).getName());
        return textView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // A new fragment is built on each call, and its arguments carry the id, the category name
        // under `fenlei`, and the `laywer` flag.
        Bundle bundle = new Bundle();
        bundle.putInt("id", listTitle.get(position).getId());
        bundle.putString("fenlei", listTitle.get(position).getName());
        bundle.putBoolean("laywer",laywer);
        LaywerVideoFragment fragment = new LaywerVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
