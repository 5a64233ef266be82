/*
 * Binds a review row with the avatar, reviewer name, date and text, and shows the review level
 * both as a number and on a star rating bar. The level arrives as a string and is parsed in two
 * places from the same value, so the number and the stars agree.
 */
package com.garriro.laywer.ui.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.avchatkit.common.imageview.CircleImageView;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.bean.PingBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.base.BaseAdapter;

import io.techery.properratingbar.ProperRatingBar;

import java.util.List;

public class LawerPingAdapter extends BaseAdapter<PingBean.ListBean> {

    public LawerPingAdapter(@Nullable List<PingBean.ListBean> data) {
        super(R.layout.item_latwer_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PingBean.ListBean item) {
        GlideUtils.getImagHead((CircleImageView) helper.getView(R.id.item_head), item.getAvater());
        helper.setText(R.id.tv_ping_name, item.getFull_name());
        helper.setText(R.id.tv_lawer_time, item.getDate());
        helper.setText(R.id.tv_ping_content, item.getContent());
        if (!TextUtils.isEmpty(item.getLevel())) {
            // The fraction is dropped before display, so a level of "4.7" becomes 4 and is shown
            // as "4.0" through Double.valueOf.
            int score = (int) Double.parseDouble(item.getLevel());
            helper.setText(R.id.tv_ping_num, Double.valueOf(score) + "");
        } else {
            helper.setText(R.id.tv_ping_num, "");
        }
        ProperRatingBar properRatingBar = (ProperRatingBar) helper.getView(R.id.lowerRatingBar);
        // With an empty or null level, the score text is cleared and the rating set to 0, so a
        // recycled view does not keep the previous review's score.
        if (!TextUtils.isEmpty(item.getLevel())) {
            // This uses the same truncation as the text, so "4.7" gives 4 stars.
            properRatingBar.setRating((int) Double.parseDouble(item.getLevel()));
        } else {
            properRatingBar.setRating(0);
        }
    }
}
