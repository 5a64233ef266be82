/*
 * Binds each consultation-list entry to the item_about row. It fills in the avatar through
 * GlideUtils, the name, years in practice, the position, the city and company, an online or
 * offline badge, and a nested four-column grid of tags built from the entry's fond groups. Clicks
 * on tv_about are registered so that the list's child-click listener receives them.
 */
package com.garriro.laywer.ui.about.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.avchatkit.common.imageview.CircleImageView;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.adapter.AboutTypeAdapter;
import com.garriro.laywer.ui.home.bean.AboutBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：咨询列表的adapter
 */
public class AboutAdapter extends BaseAdapter<AboutBean.ListBean> {

    public AboutAdapter(@Nullable List<AboutBean.ListBean> data) {
        super(R.layout.item_about, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutBean.ListBean item) {
        RecyclerView rvType = helper.getView(R.id.rv_home_comm_type);
        CircleImageView head = helper.getView(R.id.about_head_item);
        GlideUtils.getImagHead(head, item.getAvatar());
        helper.setText(R.id.tv_about_name, item.getNick_name());
        // Years render as 执业N年; a limit_time of 5 shows 执业5年.
        helper.setText(R.id.tv_about_year, "执业" + item.getLimit_time() + "年");
        helper.setText(R.id.tv_about_zhiwei, item.getLayer_type());
        helper.setText(R.id.tv_about_address, item.getCity() + "|" + item.getCompany_name());
        // Only 0 counts as offline; any other value shows the online icon and text.
        if (item.getIs_online() == 0) {
            helper.setImageResource(R.id.iv_is_online, R.mipmap.ls_list_qq_nomer);
            helper.setText(R.id.tv_is_online, "离线");
        } else {
            helper.setImageResource(R.id.iv_is_online, R.mipmap.ls_list_qq_select);
            helper.setText(R.id.tv_is_online, "在线");
        }
        List<List<AboutBean.ListBean.FondBean>> list = item.getFond();
        // A new layout manager and tag adapter are created on every bind, so a recycled row shows
        // this entry's tags and not the previous one's.
        StaggeredGridLayoutManager mRankLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        rvType.setLayoutManager(mRankLayoutManager);
        // 每组只取最后一项展示
        List<AboutBean.ListBean.FondBean> tags = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each inner group must hold at least one item, because an empty group gives index -1
            // and throws. With groups [[a,b],[c]] the tags are [b,c].
            tags.add(list.get(i).get(list.get(i).size() - 1));
        }
        AboutTypeAdapter typeAdapter = new AboutTypeAdapter(tags);
        rvType.setAdapter(typeAdapter);
        helper.addOnClickListener(R.id.tv_about);
    }
}
