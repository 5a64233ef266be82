/*
 * Binds one lawyer card per LaywerListBean.ListBean, showing the avatar, name, type, company,
 * years in practice and an online badge, plus a nested three-column grid of tags. The tags come
 * from item.getFond(), a list of groups in which only the last entry of each group is shown, and
 * HomeCommTypeAdapter renders them. The isComm flag can only be set through the two-argument
 * constructor, and it caps the tags at three groups.
 */
package com.garriro.laywer.ui.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.avchatkit.common.imageview.CircleImageView;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.bean.LaywerListBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.base.BaseAdapter;
import com.garriro.network.utils.ALog;

import java.util.ArrayList;
import java.util.List;

public class HomeCommAdapter extends BaseAdapter<LaywerListBean.ListBean> {

    /**
     * When true, convert keeps at most the first three fond groups. When false, which is the
     * default from the one-argument constructor, it keeps every group.
     */
    private boolean isComm;

    public HomeCommAdapter(@Nullable List<LaywerListBean.ListBean> data) {
        super(R.layout.item_home_comm, data);
    }

    public HomeCommAdapter(@Nullable List<LaywerListBean.ListBean> data, boolean isComm) {
        super(R.layout.item_home_comm, data);
        this.isComm = isComm;
    }

    @Override
    protected void convert(BaseViewHolder helper, LaywerListBean.ListBean item) {
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_home_comm_type);
        List<LaywerListBean.ListBean.FondBean> list = new ArrayList<>();
        ArrayList<ArrayList<LaywerListBean.ListBean.FondBean>> fond = item.getFond();
        if (fond != null) {
            // With isComm set, 5 groups give 3 tags and 2 groups give 2. Exactly 3 groups fall
            // through to the loop and also give 3.
            if (isComm) {
                if (fond.size() > 3) {
                    list.add(fond.get(0).get(fond.get(0).size() - 1));
                    list.add(fond.get(1).get(fond.get(1).size() - 1));
                    list.add(fond.get(2).get(fond.get(2).size() - 1));
                } else {
                    for (int i = 0; i < fond.size(); i++) {
                        list.add(fond.get(i).get(fond.get(i).size() - 1));
                    }
                }
            } else {
                for (int i = 0; i < fond.size(); i++) {
                    list.add(fond.get(i).get(fond.get(i).size() - 1));
                }
            }
        }
        ALog.d("fond" + list.size());
        // A new layout manager and a new type adapter are set on every bind, so a recycled row
        // does not keep the previous lawyer's tags.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        HomeCommTypeAdapter typeAdapter = new HomeCommTypeAdapter(list);
        recyclerView.setAdapter(typeAdapter);
        // Renders as 执业N年, so a limit_time of 8 shows 执业8年.
        helper.setText(R.id.tv_limt_year, "执业" + item.getLimit_time() + "年");
        GlideUtils.getImagHead((CircleImageView) helper.getView(R.id.head_comm), item.getAvatar());
        helper.setText(R.id.tv_comm_name, item.getUser_name());
        helper.setText(R.id.tv_comm_type_name, item.getLayer_type());
        helper.setText(R.id.tv_comm_company_name, item.getCompany_name());
        // Any value other than 0 is treated as online. Both branches set the icon and the text, so
        // a recycled row is reset either way.
        if (item.getIs_online() == 0) {//是否在线 0:离线 1：在线
            helper.setImageResource(R.id.iv_is_online, R.mipmap.ls_list_qq_nomer);
            helper.setText(R.id.tv_is_online, "离线");
        } else {
            helper.setImageResource(R.id.iv_is_online, R.mipmap.ls_list_qq_select);
            helper.setText(R.id.tv_is_online, "在线");
        }
    }
}
