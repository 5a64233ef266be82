/*
 * Binds a list of recharge amounts. Every row except the last shows a fixed price and the coins it
 * buys. The last row shows an input for a custom amount. Typing in that input replaces the last
 * list entry with a bean built from the text. It also posts the text as a sticky EventBus event
 * keyed "chongzhi", so a subscriber that registers later still receives the latest amount. A row's
 * selected look comes from its bean's isPrice flag and, for the input row, from its focus state.
 */
package com.garriro.laywer.ui.me.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.me.bean.ChonezhiBean;
import com.garriro.network.base.BaseAdapter;
import com.minotra.yunxx.ui.bean.EventData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChongzhiNumAdapter extends BaseAdapter<ChonezhiBean> {
    public ChongzhiNumAdapter(@Nullable List<ChonezhiBean> data) {
        super(R.layout.item_money_num, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChonezhiBean item) {
        helper.setText(R.id.tv_money_price, item.getPrice());
        helper.setText(R.id.tv_jb_price, "获得" + item.getPrice() + "币");
        final EditText et_input = helper.getView(R.id.et_zdy_price);
        // A reused row drops the watcher of its earlier binding, so a keystroke posts once.
        if (et_input.getTag() instanceof TextWatcher) {
            et_input.removeTextChangedListener((TextWatcher) et_input.getTag());
        }
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, such as after clearing the field, posts nothing and leaves the last
                // entry as it was, so the previously posted amount remains the sticky value.
                if (!TextUtils.isEmpty(s)) {
                    ChonezhiBean customAmount = new ChonezhiBean(s.toString());
                    // Edits always land in the last slot, which is the custom-amount row; the list
                    // must not be empty or the index would be -1.
                    mData.set(mData.size() - 1, customAmount);
                    EventData eventData = new EventData();
                    eventData.setKeys("chongzhi");
                    eventData.setValue(s.toString());
                    // EventBus keeps one sticky event per event class, so each keystroke replaces
                    // the last one: typing "5" then "0" posts "5" and then "50".
                    EventBus.getDefault().postSticky(eventData);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        et_input.addTextChangedListener(watcher);
        // Keeping the watcher in the tag is what lets the removal above find it when this view is
        // bound again.
        et_input.setTag(watcher);
        et_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focus only marks the row selected when it is the last, custom-amount
                    // position; losing focus always clears it.
                    if (helper.getPosition() == mData.size() - 1) {
                        helper.getView(R.id.ll_money_num).setSelected(true);
                    } else {
                        helper.getView(R.id.ll_money_num).setSelected(false);
                    }
                } else {
                    helper.getView(R.id.ll_money_num).setSelected(false);
                }
            }
        });
        // Recycled views can move between the custom row and a fixed row, so both branches set
        // both views: the last position shows the input and hides the price block, and other rows
        // do the reverse.
        if (helper.getPosition() == mData.size() - 1) {
            helper.setGone(R.id.et_zdy_price, true);
            helper.setGone(R.id.ll_price, false);
        } else {
            helper.setGone(R.id.et_zdy_price, false);
            helper.setGone(R.id.ll_price, true);
        }
        // Applied at the end of each bind, so the bean's flag sets the look the row starts with
        // until focus changes it.
        if (item.isPrice()) {
            helper.getView(R.id.ll_money_num).setSelected(true);
        } else {
            helper.getView(R.id.ll_money_num).setSelected(false);
        }
    }
}
