/*
 * Keeps a list of places in which the user's own place, once given, stays row 0 across refreshes,
 * and marks one row as selected by index. A refresh clears the rows, puts the user's place back,
 * appends the new rows and resets the selection to row 0. Any change to the user's place or to the
 * selection redraws every row.
 */
package com.garriro.laywer.ui.lawers.map;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.garriro.laywer.R;
import com.xz.xadapter.XRvPureAdapter;

import java.util.List;

/**
 * Places on the map screens: the user's own place (setmUserPoiInfo) first, then the places found
 * around it. The row at getmIndexTag() is the selected one (the first row until a tap).
 */
public class MapAdapter extends XRvPureAdapter<PoiInfo> {
    private PoiInfo mUserPoiInfo;
    private int mIndexTag = 0;

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_map_poi;
    }

    @Override
    public void onBindItem(XViewHolder holder, PoiInfo item, int position) {
        // The same index drives both the row's selected state and the tv_poi_selected mark, so the
        // two always agree.
        holder.itemView.setSelected(position == mIndexTag);
        TextView name = holder.getView(R.id.tv_poi_name);
        TextView address = holder.getView(R.id.tv_poi_address);
        name.setText(item.name);
        address.setText(item.address);
        holder.getView(R.id.tv_poi_selected).setVisibility(position == mIndexTag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDatas(List<PoiInfo> datas, boolean refresh) {
        if (refresh) {
            mDatas.clear();
            if (mUserPoiInfo != null) {
                mDatas.add(mUserPoiInfo);
            }
            // Clearing and re-adding happen here before the superclass call, which is given false,
            // so the user's place put back above stays row 0.
            mIndexTag = 0;
        }
        super.setDatas(datas, false);
    }

    public void setmUserPoiInfo(PoiInfo userPoiInfo) {
        // The old place is swapped out only when it is still row 0 by identity. Otherwise,
        // including the first call, the new place is inserted at the front and every other row
        // shifts down by one.
        if (mUserPoiInfo != null && !mDatas.isEmpty() && mDatas.get(0) == mUserPoiInfo) {
            mDatas.set(0, userPoiInfo);
        } else {
            mDatas.add(0, userPoiInfo);
        }
        mUserPoiInfo = userPoiInfo;
        mIndexTag = 0;
        notifyDataSetChanged();
    }

    public int getmIndexTag() {
        return mIndexTag;
    }

    public void setmIndexTag(int indexTag) {
        mIndexTag = indexTag;
        notifyDataSetChanged();
    }
}
