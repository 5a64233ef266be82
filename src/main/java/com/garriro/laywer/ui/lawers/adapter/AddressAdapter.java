/*
 * Shows each `Province`'s area name as one row of `popwinow_item_address`, the same row layout the
 * city and county adapters use.
 */
package com.garriro.laywer.ui.lawers.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.city.Province;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class AddressAdapter extends BaseAdapter<Province> {


    public AddressAdapter(@Nullable List<Province> data) {
        super(R.layout.popwinow_item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Province item) {
        helper.setText(R.id.tv_item_pop_address,item.getAreaName());
    }
}
