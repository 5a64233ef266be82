/*
 * Binds each money-change row of a list to its views: intro text, creation time and a signed,
 * coloured amount, plus a selected state that alternates by row position.
 */
package com.garriro.laywer.ui.me.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.me.bean.MoneyDetoryBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class MoneyDestoryAdapter extends BaseAdapter<MoneyDetoryBean.ListBean> {

    public MoneyDestoryAdapter(@Nullable List<MoneyDetoryBean.ListBean> data) {
        super(R.layout.item_money_destory, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyDetoryBean.ListBean item) {
        helper.setText(R.id.tv_destory_title, item.getIntro());
        helper.setText(R.id.tv_destory_time, item.getCreate_time());
        // Only change_type 2 gives "+" and blue; any other value gives "-" and red. For example,
        // change_money 50 with type 2 shows "+50".
        helper.setText(R.id.tv_destory_num, item.getChange_type() == 2 ? "+" + item.getChange_money() : "-" + item.getChange_money());
        helper.setTextColor(R.id.tv_destory_num, item.getChange_type() == 2 ? Color.parseColor("#3E94F4") : Color.parseColor("#E60012"));
        RelativeLayout relativeLayout = helper.getView(R.id.rl_destory_item);
        TextView textView = helper.getView(R.id.tv_destory_num);
        // Even positions (0, 2, 4) set selected on the row and amount views so the layout can
        // style them differently. Odd positions clear it explicitly, since recycled views may
        // still carry it.
        if (helper.getPosition() % 2 == 0) {
            relativeLayout.setSelected(true);
            textView.setSelected(true);
        } else {
            relativeLayout.setSelected(false);
            textView.setSelected(false);
        }
    }
}
