/*
 * Binds a news item on the home screen, showing the cover image, title, lawyer type and author
 * name, plus the last of the item's category labels when it has any.
 */
package com.garriro.laywer.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.bean.HomeZxunBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

/**
 * 功能： 首页-资讯
 */
public class HomeZhixunAdapter extends BaseAdapter<HomeZxunBean.ListBean> {

    public HomeZhixunAdapter(@Nullable List<HomeZxunBean.ListBean> data) {
        super(R.layout.item_home_zhixun, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeZxunBean.ListBean item) {
        GlideUtils.getImage1((ImageView) helper.getView(R.id.book_image), item.getImg());
        helper.setText(R.id.tv_video_content, item.getPost_title());
        helper.setText(R.id.tv_video_name_type, item.getLayer_type());
        helper.setText(R.id.tv_video_name, item.getNick_name());
        // With categories ["a", "b"], "b" is shown, and with none, tv_video_time is hidden.
        // Setting visibility in both branches keeps a recycled row from showing a stale label.
        if (item.getCats().size()>0){
            helper.setText(R.id.tv_video_time, item.getCats().get(item.getCats().size()-1));
            helper.setGone(R.id.tv_video_time,true);
        }else
            helper.setGone(R.id.tv_video_time,false);
    }
}
