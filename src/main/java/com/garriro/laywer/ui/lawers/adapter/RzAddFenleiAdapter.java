/*
 * Binds a flat list of category beans to item_add_fenlei_item rows, writing each bean's name into
 * tv_fenlei_title; the layout and data go to the base adapter in the constructor.
 */
package com.garriro.laywer.ui.lawers.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.bean.LaywerRzFenleiBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class RzAddFenleiAdapter extends BaseAdapter<LaywerRzFenleiBean> {


    public RzAddFenleiAdapter(@Nullable List<LaywerRzFenleiBean> data) {
        super(R.layout.item_add_fenlei_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LaywerRzFenleiBean item) {
        helper.setText(R.id.tv_fenlei_title, item.getName());
    }
}
