/*
 * Builds the coupon screen by reading the select flag, price and order id from the launching
 * intent. It hands these, with each tab's status code, to a fresh MeYhzFragment through its
 * arguments. The adapter makes a fragment for each position on demand. In select mode it reports a
 * single page, so only position 0, status 1, is ever built.
 */
package com.garriro.laywer.ui.me.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.me.fragment.MeYhzFragment;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.widget.NoPreloadViewPager;
import com.garriro.network.widget.PagerSlidingMyTabStrip;

/**
 * 我的优惠券: MeYhzFragment tabs by coupon status. Opened with "select" from the pay screen, it
 * shows the unused coupons only and a tap returns the chosen one.
 */
public class MeYhzActivity extends BaseActivity {
    /**
     * Parallel to status: titles[i] labels the tab for status[i]. Keep both the same length,
     * because getCount in list mode uses titles.length and getItem then indexes status with the
     * same position.
     */
    private final String[] titles = new String[]{"未使用", "已使用", "已过期"};
    private final int[] status = new int[]{1, 2, 3};

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_tabs;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的优惠券");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Missing extras default to false, 0 and null, which gives the plain three-tab view.
        final boolean select = getIntent().getBooleanExtra("select", false);
        final int price = getIntent().getIntExtra("price", 0);
        final String orderId = getIntent().getStringExtra("order_id");
        NoPreloadViewPager viewPager = findViewById(R.id.vp_tabs);
        PagerSlidingMyTabStrip tabs = findViewById(R.id.tabs);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // Stored under the key "position", but the value is the status code, so position 2
                // sends 3.
                bundle.putInt("position", status[position]);
                bundle.putInt("price", price);
                bundle.putBoolean("isSelectYhq", select);
                bundle.putString("id", orderId);
                MeYhzFragment fragment = new MeYhzFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                // One page in select mode hides the second and third tabs; otherwise 3 pages.
                return select ? 1 : titles.length;
            }
        });
        tabs.setSelectedTextColorResource(R.color.defult_select);
        tabs.setViewPager(viewPager);
    }
}
