/*
 * Shows one row per category list, labeled with the name of that list's last bean; the iv_rz image
 * is visible only when the flag passed to the two-argument constructor is true, and hidden
 * otherwise.
 */
package com.garriro.laywer.ui.lawers.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.bean.FenleiLaywerBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class LaywerRzFenleiAdapter extends BaseAdapter<List<FenleiLaywerBean.ThirdCatListBean>> {
    private boolean isShow;

    public LaywerRzFenleiAdapter(@Nullable List<List<FenleiLaywerBean.ThirdCatListBean>> data) {
        super(R.layout.item_rz_fenlei, data);
    }

    public LaywerRzFenleiAdapter(@Nullable List<List<FenleiLaywerBean.ThirdCatListBean>> data, boolean isShow) {
        super(R.layout.item_rz_fenlei, data);
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<FenleiLaywerBean.ThirdCatListBean> item) {
        // Inner lists must be non-empty; for a list of three beans the name at index 2 is shown.
        helper.setText(R.id.tv_rz, item.get(item.size() - 1).getName());
        helper.setGone(R.id.iv_rz, !isShow);
    }
}
