/*
 * Binds video search results into item_soso_video rows: the cover image via GlideUtils, the title,
 * the view count with a "people watching" suffix, and the time.
 */
package com.garriro.laywer.ui.soso.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.soso.bean.SosoVideoBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class SosoFinishVideoAdapter extends BaseAdapter<SosoVideoBean> {
    public SosoFinishVideoAdapter(@Nullable List<SosoVideoBean> data) {
        super(R.layout.item_soso_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SosoVideoBean item) {
        GlideUtils.getImage((ImageView) helper.getView(R.id.iv_soso_video),item.getImg());
        helper.setText(R.id.tv_soso_video_title,item.getTitle());
        helper.setText(R.id.tv_soso_video_locks,item.getLook()+"人观看");
        // Concatenating with an empty string hands setText text rather than the raw time value.
        helper.setText(R.id.tv_soso_video_times,""+item.getTime());
    }
}
