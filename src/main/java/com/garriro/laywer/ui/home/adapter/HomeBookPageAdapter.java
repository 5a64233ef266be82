/*
 * Gives an indicator view pager one tab per LaywerVideoFenleiBean, showing its name in a tab_mains
 * view. The number of pages always equals the number of titles.
 */
package com.garriro.laywer.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.bean.LaywerVideoFenleiBean;
import com.garriro.network.base.BaseApplication;

import java.util.List;

public class HomeBookPageAdapter  extends IndicatorViewPager.IndicatorFragmentPagerAdapter{

  private LayoutInflater inflater;
  private List<LaywerVideoFenleiBean> listTitle;
  private int mChildCount = 0;
  private int type;

  public HomeBookPageAdapter(FragmentManager fragmentManager, List<LaywerVideoFenleiBean> listTitle, int type) {
    super(fragmentManager);
    this.listTitle=listTitle;
    this.type=type;
    // The inflater comes from the application context, so the adapter needs no activity to create
    // its tab views.
    inflater = LayoutInflater.from(BaseApplication.getInstance());
  }

  @Override
  public View getViewForTab(int position, View convertView, ViewGroup container) {
    TextView textView = null;
      // A tab view is inflated only when there is none to reuse; a reused one just gets its text
      // replaced.
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.tab_mains, container, false);
      }
      // The root of tab_mains must be a TextView, or this cast throws.
      textView = (TextView) convertView;
      textView.setText(listTitle.get(position).getName());
      return textView;
  }

  @Override
  public Fragment getFragmentForPage(int position) {
    return null;
  }
  @Override
  public int getCount() {
    // The tab and page count follow listTitle, so the list must not change without the pager being
    // told.
    return listTitle.size();
  }

}
