/*
 * Builds the bill-log screen as three tabs, each a new MoneyDetoryFragment whose only argument is
 * its tab's change type. The adapter creates a fragment for a position on demand. titles and types
 * share that position, so the tab order fixes which filter each label gets.
 */
package com.garriro.laywer.ui.me.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.me.fragment.MoneyDetoryFragment;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.widget.NoPreloadViewPager;
import com.garriro.network.widget.PagerSlidingMyTabStrip;

/**
 * 账单记录: MoneyDetoryFragment tabs by change type (0 all, 2 income, 1 spending).
 */
public class MoneyDestoryActivity extends BaseActivity {
    /**
     * Labels and codes pair up by index, so the middle tab sends 2 and the last sends 1. Reorder
     * both arrays together.
     */
    private final String[] titles = new String[]{"全部", "收入", "支出"};
    private final int[] types = new int[]{0, 2, 1};

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_tabs;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("账单记录");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        NoPreloadViewPager viewPager = findViewById(R.id.vp_tabs);
        PagerSlidingMyTabStrip tabs = findViewById(R.id.tabs);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // Stored under the key "type": position 0 sends 0, position 1 sends 2 and position
                // 2 sends 1.
                bundle.putInt("type", types[position]);
                MoneyDetoryFragment fragment = new MoneyDetoryFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                // The count comes from titles, so types must be at least as long or getItem reads
                // past its end.
                return titles.length;
            }
        });
        tabs.setSelectedTextColorResource(R.color.defult_select);
        tabs.setViewPager(viewPager);
    }
}
