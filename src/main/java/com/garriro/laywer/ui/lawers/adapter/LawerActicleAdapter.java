/*
 * Renders article rows with an image, title, optional first category label, and edit and delete
 * tap targets. Each instance registers on the default EventBus when it is built, and sticky
 * `EventData` keyed `admin_acticle` sets the `index` compared with row positions in `convert`.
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

public class LawerActicleAdapter extends BaseAdapter<HomeVideoOrActivceBean.ListBean> {
    /**
     * Row position from the latest matching sticky event; it starts at 0.
     */
    private  int index = 0;

    public LawerActicleAdapter(@Nullable List<HomeVideoOrActivceBean.ListBean> data) {
        super(R.layout.item_book_admin, data);
        // A sticky subscriber gets the last posted `EventData` at once, during construction.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVideoOrActivceBean.ListBean item) {
        GlideUtils.getImage((ImageView) helper.getView(R.id.iv_book_admin), item.getImg());
        helper.setText(R.id.tv_book_admin,item.getPost_title());
        // A non-empty `getCats()` shows its first entry; an empty one hides the label.
        helper.setText(R.id.tv_book_time,item.getCats().size() > 0?item.getCats().get(0):"");
        helper.setGone(R.id.tv_book_time,item.getCats().size() > 0?true:false);

        RelativeLayout rl_admin_acticle = helper.getView(R.id.rl_admin_acticle);
        RelativeLayout rl_is_show_bj = helper.getView(R.id.rl_is_show_bj);
        RelativeLayout rl_is_show_del = helper.getView(R.id.rl_is_show_del);

        if (helper.getPosition() == index){
            rl_admin_acticle.setSelected(false);
            rl_is_show_bj.setVisibility(View.GONE);
            rl_is_show_del.setVisibility(View.VISIBLE);
        }else{
            rl_admin_acticle.setSelected(false);
            rl_is_show_bj.setVisibility(View.GONE);
            rl_is_show_del.setVisibility(View.VISIBLE);
        }

        // Both children report taps through the item-child click listener, so the handler tells
        // edit and delete apart by view id.
        helper.addOnClickListener(R.id.rl_is_show_bj);
        helper.addOnClickListener(R.id.rl_is_show_del);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventData event) {
        // Only a non-null event with a non-empty value and key `admin_acticle` updates `index`; a
        // value such as `"2"` sets it to 2, and non-digits make `parseInt` throw.
        if (event != null) {
            if (!TextUtils.isEmpty(event.getValue())) {
                 if ("admin_acticle".equals(event.getKeys()))
                   index = Integer.parseInt(event.getValue());
            }
        }
    }
}
