/*
 * Supplies the three result tabs named in titles. Each tab is a SosoFinishUserFragment whose
 * arguments carry the tab index as "sosoitem" and the term as "data". The term is taken from the
 * "soso" preference when the adapter is constructed. notifyDataSetChanged and getItemPosition
 * together make the pager treat its existing pages as removed.
 */
package com.garriro.laywer.ui.soso.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garriro.laywer.ui.soso.fragment.SosoFinishUserFragment;
import com.garriro.network.utils.SPUtils;

public class SosoFinishPageAdapter extends FragmentPagerAdapter {
	private final String[] titles = {"视频", "文章", "律师"};
	private String soso;

	/**
	 * Number of upcoming getItemPosition calls that should still answer POSITION_NONE.
	 */
	private int mChildCount = 0;

	public SosoFinishPageAdapter(FragmentManager fm) {
		super(fm);
	}

	public SosoFinishPageAdapter(FragmentManager fm, String soso) {
		super(fm);
		// Reads preferences rather than the soso argument. The one-argument constructor leaves
		// soso null, so its pages get null "data".
		this.soso = SPUtils.getInstance().getString("soso");
	}

	@Override
	public Fragment getItem(int position) {
		Bundle mBundle = new Bundle();
		switch (position) {
			case 0:
				mBundle.putInt("sosoitem", 0);
				break;
			case 1:
				mBundle.putInt("sosoitem", 1);
				break;
			case 2:
				mBundle.putInt("sosoitem", 2);
				break;
			default:
				// getCount keeps positions within 0..2, so this branch is not reached through the
				// pager.
				mBundle.putInt("sosoitem", 0);
				break;
		}
		SosoFinishUserFragment mFragment = new SosoFinishUserFragment();
		mBundle.putString("data",soso);
		mFragment.setArguments(mBundle);
		return mFragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public void notifyDataSetChanged() {
		// After a search this sets 3, so the next three getItemPosition calls return POSITION_NONE
		// before falling back to the default answer.
		mChildCount = getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		if (mChildCount > 0) {
			mChildCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}
}
