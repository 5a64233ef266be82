/*
 * Binds a comment row from PingBean.ListBean, showing the commenter's avatar, name, date, text and
 * like count, with an icon that reflects the like state.
 */
package com.garriro.laywer.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.avchatkit.common.imageview.CircleImageView;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.bean.PingBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class HomeDetailAdapters extends BaseAdapter<PingBean.ListBean> {
    public HomeDetailAdapters(@Nullable List<PingBean.ListBean> data) {
        super(R.layout.item_ping_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PingBean.ListBean item) {
        GlideUtils.getImagHead((CircleImageView) helper.getView(R.id.item_head_pl), item.getAvater());
        // Appending "" turns the count into text, so the CharSequence overload of setText runs
        // rather than the overload that takes a string resource id.
        helper.setText(R.id.tv_ping_item_num, item.getLike_count() + "");
        helper.setText(R.id.tv_pl_item_name, item.getFull_name() + "");
        helper.setText(R.id.tv_pl_item_time, item.getDate() + "");
        helper.setText(R.id.tv_pl_item_content, item.getContent() + "");
        // An is_like of 0 shows the plain icon, and any other value shows the selected one.
        helper.setImageResource(R.id.iv_pin_status, item.getIs_like()==0?R.mipmap.pl_goods:R.mipmap.good_select);
        // Taps on bt_pl_items go to the adapter's item child click listener, so the host screen
        // handles the button.
        helper.addOnClickListener(R.id.bt_pl_items);
    }
}
