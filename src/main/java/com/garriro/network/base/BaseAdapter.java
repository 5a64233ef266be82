/*
 * Fixes BaseQuickAdapter's holder type to BaseViewHolder, so subclasses name only the item type
 * and pass a row layout and list.
 */
package com.garriro.network.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
