/*
 * Binds an article row with the title, author nickname, like and comment counts, a cover image and
 * the author's round avatar. Images load through GlideUtils, with getImagHead used for the
 * CircleImageView avatar and getImage for the cover.
 */
package com.garriro.laywer.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.avchatkit.common.imageview.CircleImageView;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.bean.HomeVideoOrActivceBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class LawerAitricleAdapter extends BaseAdapter<HomeVideoOrActivceBean.ListBean> {
    public LawerAitricleAdapter(@Nullable List<HomeVideoOrActivceBean.ListBean> data) {
        super(R.layout.item_laywer_aitricle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVideoOrActivceBean.ListBean item) {
        helper.setText(R.id.tv_item_lawyer_aitricle_title, item.getPost_title());
        helper.setText(R.id.tv_artice_name, item.getNick_name());
        // The counts are concatenated with "" so that setText treats them as text rather than as
        // string resource ids.
        helper.setText(R.id.tv_zhixun_store_num, item.getPost_like() + "");
        helper.setText(R.id.tv_msg_num, item.getComment_count() + "");
        GlideUtils.getImage((ImageView) helper.getView(R.id.iv_laywer_image), item.getImg());
        GlideUtils.getImagHead((CircleImageView) helper.getView(R.id.iv_laywer_aitricle_head), item.getAvatar());
    }
}
