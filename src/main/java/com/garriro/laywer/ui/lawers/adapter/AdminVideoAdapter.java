/*
 * Renders video rows with a cover image, title, time, price and an optional first category label,
 * plus a delete tap target. Each instance registers on the default EventBus when it is built and
 * listens for sticky `EventData` keyed `admin_video`, which sets the `index` field compared
 * against row positions in `convert`.
 */
package com.garriro.laywer.ui.lawers.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.bean.HomeVideoOrActivceBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.base.BaseAdapter;
import com.minotra.yunxx.ui.bean.EventData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdminVideoAdapter extends BaseAdapter<HomeVideoOrActivceBean.ListBean> {
    /**
     * Row position taken from the latest matching sticky event; it is 0 until such an event
     * arrives.
     */
    private int index = 0;


    public AdminVideoAdapter(@Nullable List<HomeVideoOrActivceBean.ListBean> data) {
        super(R.layout.item_admin_video, data);
        // Because the subscriber is sticky, the most recent posted `EventData` is delivered right
        // at registration, before any row is bound.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVideoOrActivceBean.ListBean item) {
        RelativeLayout rl_collect_video = helper.getView(R.id.rl_collect_video);
        ImageView iv_del = helper.getView(R.id.iv_del);
        if (helper.getPosition() == index) {
            rl_collect_video.setSelected(false);
            iv_del.setVisibility(View.VISIBLE);
        } else {
            rl_collect_video.setSelected(false);
            iv_del.setVisibility(View.VISIBLE);
        }

        GlideUtils.getImage1((ImageView) helper.getView(R.id.book_image), item.getImg());
        helper.setText(R.id.admin_video_title, item.getPost_title());
        helper.setText(R.id.admin_video_time, item.getTime());
        helper.setText(R.id.admin_video_price, item.getPrice());
        // The label is shown only when `getCats()` is non-empty: `["刑事"]` shows `刑事`, while `[]`
        // sets an empty string and hides the view.
        helper.setText(R.id.tv_book_time, item.getCats().size() > 0 ? item.getCats().get(0) : "");
        helper.setGone(R.id.tv_book_time, item.getCats().size() > 0 ? true : false);
        // Taps on this child arrive through the adapter's item-child click listener, not the row
        // click listener.
        helper.addOnClickListener(R.id.rl_click_del_video);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventData event) {
        // `index` changes only for a non-null event with a non-empty value and key `admin_video`;
        // `"3"` sets it to 3, and a non-numeric value makes `parseInt` throw.
        if (event != null) {
            if (!TextUtils.isEmpty(event.getValue())) {
                if ("admin_video".equals(event.getKeys()))
                    index = Integer.parseInt(event.getValue());
            }
        }
    }
}
