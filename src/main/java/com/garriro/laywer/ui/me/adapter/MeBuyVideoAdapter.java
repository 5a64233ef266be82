/*
 * Binds purchased videos: a cover image loaded through GlideUtils, then title, price, author name
 * and category as strings, plus the first tag when there is one.
 */
package com.garriro.laywer.ui.me.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.me.bean.BuyVideoBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class MeBuyVideoAdapter extends BaseAdapter<BuyVideoBean.ListBean> {
    public MeBuyVideoAdapter(@Nullable List<BuyVideoBean.ListBean> data) {
        super(R.layout.item_buy_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyVideoBean.ListBean item) {
        GlideUtils.getImage1((ImageView) helper.getView(R.id.book_image), item.getImg());
        helper.setText(R.id.tv_book_title, item.getPost_title());
        // Only the first tag is shown. An empty list gives empty text and hides the view, so a
        // recycled row does not keep an old tag. getCats() must not be null.
        helper.setText(R.id.tv_video_time, item.getCats().size() > 0 ? item.getCats().get(0) : "");
        helper.setGone(R.id.tv_video_time, item.getCats().size() > 0);
        helper.setText(R.id.tv_book_price, item.getPrice());
        helper.setText(R.id.tv_book_name, item.getNick_name());
        helper.setText(R.id.tv_book_fenlei, item.getLayer_type());
    }

}
