/*
 * Renders each FondBean as a single tag cell showing its name, and HomeCommAdapter builds one of
 * these per card from the last entry of each fond group.
 */
package com.garriro.laywer.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.bean.LaywerListBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class HomeCommTypeAdapter extends BaseAdapter<LaywerListBean.ListBean.FondBean> {

    public HomeCommTypeAdapter(@Nullable List<LaywerListBean.ListBean.FondBean> data) {
        super(R.layout.item_home_comm_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LaywerListBean.ListBean.FondBean item) {
        helper.setText(R.id.tv_type, item.getName());
    }
}
