/*
 * Builds a two-level help list. Each top row shows a category name and hosts a nested list of that
 * category's questions. The bean's isShow flag decides whether the nested list is shown and which
 * arrow icon is drawn. Clicks on the top row go to the adapter's child-click listener, where the
 * owner can flip isShow and rebind. Tapping a question in the nested list opens a web view
 * activity with that question's link and title as extras.
 */
package com.garriro.laywer.ui.me.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.me.activity.WtHelpWebViewActivity;
import com.garriro.laywer.ui.me.bean.HelpBean;
import com.garriro.network.base.BaseAdapter;
import com.garriro.network.widget.FullRecyclerView;

import java.util.List;

public class HelpAdapter extends BaseAdapter<HelpBean> {

    public HelpAdapter(@Nullable List<HelpBean> data) {
        super(R.layout.item_help_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HelpBean item) {
        helper.setText(R.id.tv_help_top, item.getCat_name());
        FullRecyclerView rv_bottom = helper.getView(R.id.rv_help_bottom);
        ImageView iv_top = helper.getView(R.id.iv_help_top);
        // A new layout manager and nested adapter are made on every bind, so a recycled row always
        // shows the current category's questions and not those of the row it last held.
        rv_bottom.setLayoutManager(new LinearLayoutManager(mContext));
        HelpBottomAdapter helpBottomAdapter = new HelpBottomAdapter(item.getList());
        rv_bottom.setAdapter(helpBottomAdapter);
        // setGone with true shows the view, so an expanded category (isShow true) shows its
        // questions and the "help_top" arrow.
        helper.setGone(R.id.rv_help_bottom, item.isShow());
        helper.addOnClickListener(R.id.rl_help_top);
        if (!item.isShow()) {
            iv_top.setImageResource(R.drawable.help_bottom);
        } else {
            iv_top.setImageResource(R.drawable.help_top);
        }
        // The arrow is hidden whenever there is nothing to expand, whether the list is null or has
        // no entries.
        if (item.getList() == null) {
            iv_top.setVisibility(View.GONE);
        } else {
            if (item.getList().size() == 0) {
                iv_top.setVisibility(View.GONE);
            } else {
                iv_top.setVisibility(View.VISIBLE);
            }
        }

        helpBottomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is within the nested adapter, so it indexes the same item.getList()
                // the adapter was built from; item is final, so the click uses the category bound
                // at that time.
                Intent intent = new Intent(mContext, WtHelpWebViewActivity.class);
                intent.putExtra("problem_url", item.getList().get(position).getH5_link());
                intent.putExtra("title", item.getList().get(position).getPost_title());
                mContext.startActivity(intent);
            }
        });
    }
}
