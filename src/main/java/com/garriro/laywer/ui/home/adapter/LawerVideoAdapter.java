/*
 * Binds a video row with the thumbnail, title, author nickname, time and price. Time and price are
 * concatenated with "" so that setText takes them as text rather than as string resource ids.
 */
package com.garriro.laywer.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.bean.HomeVideoOrActivceBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class LawerVideoAdapter extends BaseAdapter<HomeVideoOrActivceBean.ListBean> {

    public LawerVideoAdapter(@Nullable List<HomeVideoOrActivceBean.ListBean> data) {
        super(R.layout.item_laywer_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVideoOrActivceBean.ListBean item) {
        GlideUtils.getImage((ImageView) helper.getView(R.id.iv_item_video), item.getImg());
        helper.setText(R.id.tv_item_video_title, item.getPost_title());
        helper.setText(R.id.tv_item_video_name, item.getNick_name());
        helper.setText(R.id.tv_item_video_time, item.getTime() + "");
        helper.setText(R.id.tv_item_video_price, item.getPrice() + "");
    }
}
