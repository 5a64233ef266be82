/*
 * Shows each `LawerWtBean`'s name in an `item_wt_list` row; the host screen supplies click
 * handling.
 */
package com.garriro.laywer.ui.lawers.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.bean.LawerWtBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class LawerWtAdapter extends BaseAdapter<LawerWtBean> {
    public LawerWtAdapter(@Nullable List<LawerWtBean> data) {
        super(R.layout.item_wt_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawerWtBean item) {
        helper.setText(R.id.tv_wt_name,item.getName());
    }
}
