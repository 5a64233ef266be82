/*
 * Shows a list of AboutBean.ListBean.FondBean items, one item_home_comm_type row each, with the
 * item's name written into its tv_type text.
 */
package com.garriro.laywer.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.bean.AboutBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class AboutTypeAdapter extends BaseAdapter<AboutBean.ListBean.FondBean> {

    public AboutTypeAdapter(@Nullable List<AboutBean.ListBean.FondBean> data) {
        super(R.layout.item_home_comm_type  , data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutBean.ListBean.FondBean item) {
        helper.setText(R.id.tv_type,item.getName());
    }
}
