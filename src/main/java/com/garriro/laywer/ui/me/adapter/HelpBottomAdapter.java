/*
 * Binds one help question title per row and reports clicks on the row container through the
 * child-click listener, which HelpAdapter uses to open the question's page.
 */
package com.garriro.laywer.ui.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.me.bean.HelpBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class HelpBottomAdapter extends BaseAdapter<HelpBean.ListBean> {
    public HelpBottomAdapter(@Nullable List<HelpBean.ListBean> data) {
        super(R.layout.item_help_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HelpBean.ListBean item) {
        helper.addOnClickListener(R.id.rl_help_next);
        helper.setText(R.id.tv_help_content, item.getPost_title());
    }
}
