/*
 * Renders consultation price rows. Each row's title and background come from the service type, its
 * value text is built from the price and time, and a check image reflects `isClick()`.
 */
package com.garriro.laywer.ui.lawers.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.bean.LaywerDetailBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class LaywerPriceAdapter extends BaseAdapter<LaywerDetailBean.ServiceBean> {


    public LaywerPriceAdapter(@Nullable List<LaywerDetailBean.ServiceBean> data) {
        super(R.layout.item_price, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LaywerDetailBean.ServiceBean item) {

        // Built as price, `币`, time, `分钟`: price 10 and time 30 give `10币30分钟`.
        helper.setText(R.id.tv_price_value, item.getPrice() + "币" + item.getTime() + "分钟");

        // Types 1, 2 and 3 get fixed backgrounds and titles. Any other type uses the item's own
        // name and rewrites the value with `次`, so price 10 and time 3 give `10币3次`.
        switch (item.getType()) {
            case 1:
                helper.setImageResource(R.id.iv_price_back, R.mipmap.image_back);
                helper.setText(R.id.tv_price_title, "图文咨询");
                break;
            case 2:
                helper.setImageResource(R.id.iv_price_back, R.mipmap.rec_back);
                helper.setText(R.id.tv_price_title, "语音咨询");
                break;
            case 3:
                helper.setImageResource(R.id.iv_price_back, R.mipmap.video_back);
                helper.setText(R.id.tv_price_title, "视频咨询");
                break;
            default:
                helper.setImageResource(R.id.iv_price_back, R.mipmap.image_back);
                helper.setText(R.id.tv_price_title, item.getName());
                helper.setText(R.id.tv_price_value, item.getPrice() + "币" + item.getTime() + "次");
                break;
        }


        // The selected state is reapplied on every bind, so a recycled row never keeps another
        // item's check state.
        ImageView cb = (ImageView) helper.getView(R.id.cb_rec);
        cb.setSelected(item.isClick());

    }
}
