/*
 * Supplies four order tabs. Each is a new MeOrderFragment whose arguments carry a status filter
 * and a viewer type. The isLaywer flag picks both the titles and the status codes: a lawyer gets
 * statuses 0, 2, 3, 4 with type 1, and anyone else gets 0, 2, 3, 6 with type 2.
 * notifyDataSetChanged and getItemPosition work together so that the pages already attached are
 * treated as removed and added again.
 */
package com.garriro.laywer.ui.me.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garriro.laywer.ui.me.fragment.MeOrderFragment;

public class MeOrderPageAdapter extends FragmentPagerAdapter {

    String[] title = new String[]{"全部", "待接单", "待服务", "待确认"};
    String[] title1 = new String[]{"全部", "待接单", "待服务", "已完成"};

    /**
     * Indexes match the title arrays. Position 3 gives status 6 under "待确认" for non-lawyers and
     * status 4 under "已完成" for lawyers; position 0, "全部", passes 0.
     */
    int[] status = new int[]{0, 2, 3, 6};
    int[] status1 = new int[]{0, 2, 3, 4};

    /**
     * Number of getItemPosition calls still to answer with POSITION_NONE after the last
     * notifyDataSetChanged.
     */
    private int mChildCount = 0;

    private boolean isLaywer = false;

    public MeOrderPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public MeOrderPageAdapter(FragmentManager fm, boolean isLaywer) {
        super(fm);
        this.isLaywer = isLaywer;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", isLaywer ? status1[position] : status[position]);
        bundle.putInt("type", isLaywer ? 1 : 2);
        MeOrderFragment fragment = new MeOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return isLaywer ? title1[position] : title[position];
    }

    @Override
    public int getCount() {
        return isLaywer ? title1.length : title.length;
    }

    @Override
    public void notifyDataSetChanged() {
        // Counted before the superclass call, because that call is what makes the pager ask
        // getItemPosition about each attached page.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Counts down. With 4 pages, the first 4 calls after a notify return POSITION_NONE, and
        // later calls fall back to the default.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }


}
