/*
 * Supplies three titled pages, each a new fragment built from the page index and user_id.
 */
package com.garriro.laywer.ui.home.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garriro.laywer.ui.home.fragment.LaywerItemFragment;

/**
 * Tabs of a lawyer's profile: page i is a LaywerItemFragment with position i (0 services and
 * reviews, 1 articles, 2 videos) for user_id.
 */
public class LawerPageAdapter extends FragmentPagerAdapter {

    /**
     * Its length sets getCount, so adding or removing a title changes the number of pages.
     */
    String[] title = new String[]{"服务", "文章", "视频"};

    private String user_id;

    public LawerPageAdapter(FragmentManager fm, String user_id) {
        super(fm);
        this.user_id = user_id;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
        // position, so these arguments are fixed when the page is first created.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("user_id", user_id);
        LaywerItemFragment fragment = new LaywerItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException for a position outside 0 to 2.
        return title[position];
    }

    @Override
    public int getCount() {
        return title.length;
    }
}
