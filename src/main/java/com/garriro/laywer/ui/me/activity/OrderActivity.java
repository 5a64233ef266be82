/*
 * Sets up the order screen: a title bar whose back button finishes the activity, and a tab strip
 * over a pager whose pages come from MeOrderPageAdapter. The only input read from the intent is
 * the boolean "laywer" extra, which is passed straight to the adapter.
 */
package com.garriro.laywer.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.me.adapter.MeOrderPageAdapter;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.widget.NoPreloadViewPager;
import com.garriro.network.widget.PagerSlidingMyTabStrip;

/**
 * 我的订单: MeOrderFragment tabs by status; the "laywer" extra shows the lawyer's orders.
 */
public class OrderActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_tabs;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        NoPreloadViewPager viewPager = findViewById(R.id.vp_tabs);
        PagerSlidingMyTabStrip tabs = findViewById(R.id.tabs);
        // Passes the support fragment manager and the flag to the adapter. With no "laywer" extra,
        // the flag is false.
        viewPager.setAdapter(new MeOrderPageAdapter(getSupportFragmentManager(), getIntent().getBooleanExtra("laywer", false)));
        tabs.setSelectedTextColorResource(R.color.defult_select);
        tabs.setViewPager(viewPager);
    }
}
