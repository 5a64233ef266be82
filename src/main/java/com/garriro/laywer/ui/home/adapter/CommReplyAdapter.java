/*
 * Shows a comment's replies, one item_comm_reply row per ChildInfoBean with only the reply text.
 * CommentExpandAdapter fills it and attaches the click handling.
 */
package com.garriro.laywer.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.bean.HomePlBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class CommReplyAdapter extends BaseAdapter<HomePlBean.ListBean.ChildInfoBean> {

    public CommReplyAdapter(@Nullable List<HomePlBean.ListBean.ChildInfoBean> data) {
        super(R.layout.item_comm_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePlBean.ListBean.ChildInfoBean item) {
        // Only the content is shown; the reply's name is not bound here.
        helper.setText(R.id.tv_comm_reply_content, item.getContent());
    }

}
