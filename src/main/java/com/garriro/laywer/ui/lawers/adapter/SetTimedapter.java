/*
 * Lists working time ranges, each row showing a begin and end time, with the first row carrying
 * the add icon and later rows the no_add icon.
 */
package com.garriro.laywer.ui.lawers.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.bean.UserInfoBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class SetTimedapter extends BaseAdapter<UserInfoBean.TimesBean> {


    public SetTimedapter(@Nullable List<UserInfoBean.TimesBean> data) {
        super(R.layout.item_fw_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean.TimesBean item) {
        helper.setImageResource(R.id.iv_add_time, helper.getPosition() == 0 ? R.mipmap.adds : R.mipmap.no_add);
        // These three ids are registered as child click targets, so taps on the add area or either
        // time field reach the adapter's child-click callback instead of the row click.
        helper.addOnClickListener(R.id.rl_add_time);
        helper.addOnClickListener(R.id.ll_start_time);
        helper.addOnClickListener(R.id.ll_end_time);
        TextView startTime = helper.getView(R.id.tv_startTime);
        TextView endTime = helper.getView(R.id.tv_endTime);
        startTime.setText(item.getBegin_time());
        endTime.setText(item.getEnd_time());
    }


}
