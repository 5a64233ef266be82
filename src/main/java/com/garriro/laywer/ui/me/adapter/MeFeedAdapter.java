/*
 * Binds one promotion record per row, showing the user name, change amount and creation time as
 * the bean returns them, with no formatting.
 */
package com.garriro.laywer.ui.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.me.bean.MeTuiguangBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class MeFeedAdapter extends BaseAdapter<MeTuiguangBean.ListBean> {
    public MeFeedAdapter(@Nullable List<MeTuiguangBean.ListBean> data) {
        super(R.layout.item_me_feed, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MeTuiguangBean.ListBean item) {
        helper.setText(R.id.tv_feed_name, item.getUser_name());
        helper.setText(R.id.tv_feed_price, item.getChange_num());
        helper.setText(R.id.tv_feed_time, item.getCreate_time());
    }
}
