/*
 * Shows each `County`'s area name in the shared `popwinow_item_address` row, the same way the
 * province and city adapters do.
 */
package com.garriro.laywer.ui.lawers.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.city.County;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class AddressAdapter2 extends BaseAdapter<County> {


    public AddressAdapter2(@Nullable List<County> data) {
        super(R.layout.popwinow_item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, County item) {
        helper.setText(R.id.tv_item_pop_address,item.getAreaName());
    }
}
