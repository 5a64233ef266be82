/*
 * Shows a list of plain strings, one item_home_book_type row each. HomeBookAdapter uses it for a
 * book's category labels.
 */
package com.garriro.laywer.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class HomeBookTypeAdapter extends BaseAdapter<String> {

    public HomeBookTypeAdapter(@Nullable List<String> data) {
        super(R.layout.item_home_book_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is used as it is, with no formatting or null handling here.
        helper.setText(R.id.tv_type,item);
    }
}
