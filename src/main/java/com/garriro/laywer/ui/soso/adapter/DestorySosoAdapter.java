/*
 * Shows saved search history entries as tags in a flow layout, each inflated from
 * item_soso_destory with its content text. A tag tap is forwarded to an optional listener as just
 * its position.
 */
package com.garriro.laywer.ui.soso.adapter;

import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.soso.bean.SosoBean;

import java.util.List;

public class DestorySosoAdapter extends FlowLayoutAdapter<SosoBean> {

    public interface OnItemClickListens {
        void onItemClick(int position);
    }
    /**
     * Null until set, and taps before then are ignored.
     */
    private OnItemClickListens onItemClickListens;

    public void setOnItemClickListens(OnItemClickListens onItemClickListens) {
        this.onItemClickListens = onItemClickListens;
    }

    public DestorySosoAdapter(List<SosoBean> list_bean) {
        super(list_bean);
    }

    @Override
    public void bindDataToView(ViewHolder viewHolder, int position, SosoBean o) {
        viewHolder.setText(R.id.tv_soso_content, o.getContent());
    }

    @Override
    public void onItemClick(int position, SosoBean o) {
        if (onItemClickListens != null) {
            onItemClickListens.onItemClick(position);
        }
    }

    @Override
    public int getItemLayoutID(int position, SosoBean o) {
        return R.layout.item_soso_destory;
    }
}
