/*
 * Activity that only gives BaseActivity its layout resource and does no setup of its own in
 * initData.
 */
package com.garriro.laywer.ui.home.activity;

import com.garriro.laywer.R;
import com.garriro.network.base.BaseActivity;

public class HomeActrviceDetail extends BaseActivity {
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_home_detail1;
    }

    @Override
    protected void initData() {

    }
}
