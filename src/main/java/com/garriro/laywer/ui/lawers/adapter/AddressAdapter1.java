/*
 * Shows each `City`'s area name in the shared `popwinow_item_address` row, the same way the
 * province adapter does.
 */
package com.garriro.laywer.ui.lawers.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.city.City;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class AddressAdapter1 extends BaseAdapter<City> {


    public AddressAdapter1(@Nullable List<City> data) {
        super(R.layout.popwinow_item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        helper.setText(R.id.tv_item_pop_address,item.getAreaName());
    }
}
