/*
 * Binds the user's submitted feedback, one entry per row, showing its content and creation time as
 * plain text.
 */
package com.garriro.laywer.ui.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.me.bean.MyFeedsBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class MeFeedListAdapter extends BaseAdapter<MyFeedsBean> {
    public MeFeedListAdapter(@Nullable List<MyFeedsBean> data) {
        super(R.layout.item_me_feed_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFeedsBean item) {
        helper.setText(R.id.tv_feed_name, item.getContent());
        helper.setText(R.id.tv_feed_time, item.getCreate_time());
    }
}
