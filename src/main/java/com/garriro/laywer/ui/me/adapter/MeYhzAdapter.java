/*
 * Binds coupons with value, description, name, and expiry date followed by a status word. Status
 * sets the tint of the left image and whether the icon shows. When built with isLaywer true, the
 * bean's select flag then overrides that: unselected coupons are drawn grey, selected ones orange,
 * and the icon is hidden either way.
 */
package com.garriro.laywer.ui.me.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.me.bean.MeYhqBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class MeYhzAdapter extends BaseAdapter<MeYhqBean.ListBean> {

    /**
     * Stays false when the one-argument constructor is used, so the status tint is what remains.
     */
    private boolean isLaywer;

    public MeYhzAdapter(@Nullable List<MeYhqBean.ListBean> data) {
        super(R.layout.item_me_yhz, data);
    }

    public MeYhzAdapter(@Nullable List<MeYhqBean.ListBean> data, boolean isLaywer) {
        super(R.layout.item_me_yhz, data);
        this.isLaywer = isLaywer;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeYhqBean.ListBean item) {
        RelativeLayout rl_hy = helper.getView(R.id.rl_yhq);
        ImageView iv_yhz = helper.getView(R.id.iv_yhq_left);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        String status;
//        1、未使用 2、已使用 其他、已过期
        if (item.getStatus() == 1) {
            status = "未使用";
            iv_yhz.setColorFilter(Color.parseColor("#EC6941"));
            iv_icon.setVisibility(View.GONE);

        } else if (item.getStatus() == 2) {
            status = "已使用";
            iv_icon.setVisibility(View.GONE);
            iv_yhz.setColorFilter(Color.parseColor("#1296DB"));

        } else {
            status = "已过期";
            iv_icon.setVisibility(View.VISIBLE);
            iv_yhz.setColorFilter(Color.parseColor("#E4E4E4"));

        }


        helper.setText(R.id.tv_yhz_num, item.getChange_value());
        helper.setText(R.id.tv_yhz_title, item.getDesc());
        helper.setText(R.id.tv_yhq_name, item.getName());
        // Two spaces separate the date from the word, for example expiry + "  " + "未使用".
        helper.setText(R.id.tv_yhz_time, item.getExpiry_time() + "  " + status);
        // This runs after the status branch and overrides it. An expired coupon that is selected
        // in lawyer mode first gets the grey tint and visible icon, then ends up orange with the
        // icon hidden.
        if (!item.isSelect() && isLaywer) {
            iv_icon.setVisibility(View.GONE);
            iv_yhz.setColorFilter(Color.parseColor("#E4E4E4"));
        } else if (item.isSelect() && isLaywer) {
            iv_icon.setVisibility(View.GONE);
            iv_yhz.setColorFilter(Color.parseColor("#EC6941"));

        }


    }
}
