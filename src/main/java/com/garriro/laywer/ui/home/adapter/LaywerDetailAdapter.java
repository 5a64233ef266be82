/*
 * Lists a lawyer's tag groups, one row per group, with each row showing the name of the group's
 * last FondBean.
 */
package com.garriro.laywer.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.bean.LaywerDetailBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class LaywerDetailAdapter extends BaseAdapter<List<LaywerDetailBean.FondBean>> {
    private boolean isShow;

    public LaywerDetailAdapter(@Nullable List<List<LaywerDetailBean.FondBean>> data) {
        super(R.layout.item_laywer_ly, data);
    }

    public LaywerDetailAdapter(@Nullable List<List<LaywerDetailBean.FondBean>> data, boolean isShow) {
        super(R.layout.item_laywer_ly, data);
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<LaywerDetailBean.FondBean> item) {
        // For a group [A, B] the row shows B's name, which matches how HomeCommAdapter picks one
        // tag per group.
        helper.setText(R.id.tv_rz, item.get(item.size() - 1).getName());
    }
}
