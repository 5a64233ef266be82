/*
 * Binds `LaywerVideoFenleiBean` rows to `item_add_fenlei_item` and shows each row's name.
 */
package com.garriro.laywer.ui.lawers.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.bean.LaywerVideoFenleiBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class AddFenleiAdapter extends BaseAdapter<LaywerVideoFenleiBean> {


    public AddFenleiAdapter(@Nullable List<LaywerVideoFenleiBean> data) {
        super(R.layout.item_add_fenlei_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LaywerVideoFenleiBean item) {
        // The name is the only field drawn; other bean fields are not shown in the row.
        helper.setText(R.id.tv_fenlei_title,item.getName());

    }
}
