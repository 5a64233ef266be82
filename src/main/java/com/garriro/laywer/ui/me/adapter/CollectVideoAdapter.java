/*
 * Binds favourited entries with a thumbnail, title, author name, category and first tag, plus a
 * delete control whose clicks go to the adapter's child-click listener. The type given at
 * construction decides whether a play icon is shown over the thumbnail. The adapter registers
 * itself with the default EventBus when it is built and stores the row index carried by sticky
 * "collect_video" events. In the shown bind code every row is drawn unselected with its delete
 * icon visible, whatever that index is.
 */
package com.garriro.laywer.ui.me.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.me.bean.CollectBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.base.BaseAdapter;
import com.minotra.yunxx.ui.bean.EventData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectVideoAdapter extends BaseAdapter<CollectBean.ListBean> {

    /**
     * Row position last reported by a "collect_video" event; starts at 0 until one arrives.
     */
    private int index = 0;
    /**
     * Set once in the constructor; 0 shows the play icon on every row, and any other value hides
     * it.
     */
    private int type = 0;

    public CollectVideoAdapter(@Nullable List<CollectBean.ListBean> data, int type) {
        super(R.layout.item_collect_video, data);
        EventBus.getDefault().register(this);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.ListBean item) {
        RelativeLayout rl_video = helper.getView(R.id.rl_collect_video);
        ImageView iv_del = helper.getView(R.id.iv_del);
        if (helper.getPosition() == index) {
            rl_video.setSelected(false);
            iv_del.setVisibility(View.VISIBLE);
        } else {
            rl_video.setSelected(false);
            iv_del.setVisibility(View.VISIBLE);
        }
        helper.setGone(R.id.iv_play, type == 0);
        GlideUtils.getImage1(helper.getView(R.id.book_image), item.getThumbnail());
        helper.setText(R.id.tv_book_title, item.getTitle());
        helper.setText(R.id.tv_book_name, item.getNick_name());
        helper.setText(R.id.tv_book_fenlei, item.getLayer_type());
        // Only the first tag is shown. An empty list gives empty text and hides the view, so a
        // recycled row does not keep an old tag. getCats() must not return null.
        helper.setText(R.id.tv_book_time, item.getCats().size() > 0 ? item.getCats().get(0) : "");
        helper.setGone(R.id.tv_book_time, item.getCats().size() > 0);
        helper.setText(R.id.tv_book_title, item.getTitle());
        helper.addOnClickListener(R.id.rl_item_del);

    }

    /**
     * Because the subscription is sticky, it also receives the latest EventData posted before this
     * adapter registered, and it is delivered on the main thread. Events with a null or empty
     * value or another key are ignored. The value must parse as an integer, or parseInt throws
     * NumberFormatException.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventData event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getValue())) {
                if ("collect_video".equals(event.getKeys())) {
                    index = Integer.parseInt(event.getValue());
                }
            }
        }
    }

}
