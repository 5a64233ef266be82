/*
 * Renders a grid of `LaywerZlBean` tiles, each with a name and an icon resource, except at
 * position 8.
 */
package com.garriro.laywer.ui.lawers.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.bean.LaywerZlBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class LaywerHomeAdapter extends BaseAdapter<LaywerZlBean> {


    public LaywerHomeAdapter(@Nullable List<LaywerZlBean> data) {
        super(R.layout.item_ls_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LaywerZlBean item) {
        // Position 8, the ninth tile, hides its icon and sets no name or image; every other
        // position shows the bean's name and icon.
        if (helper.getPosition() == 8) {
            helper.setVisible(R.id.iv_ls_zl, false);
        } else {
            helper.setVisible(R.id.iv_ls_zl, true);
            helper.setText(R.id.tv_ls_zl, item.getName());
            helper.setImageResource(R.id.iv_ls_zl, item.getImage());
        }

    }
}
