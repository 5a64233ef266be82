// Replacement for cyflowlayout (stubs/): adapter that inflates one item view per list entry for a FlowLayout.
package com.cy.cyflowlayoutlibrary;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public abstract class FlowLayoutAdapter<T> {
    private final List<T> list;
    private FlowLayout flowLayout;

    public FlowLayoutAdapter(List<T> list) {
        this.list = list;
    }

    public abstract void bindDataToView(ViewHolder viewHolder, int position, T bean);

    public abstract void onItemClick(int position, T bean);

    public abstract int getItemLayoutID(int position, T bean);

    public void notifyDataSetChanged() {
        if (flowLayout != null) {
            flowLayout.populate();
        }
    }

    void attach(FlowLayout layout) {
        flowLayout = layout;
        layout.populate();
    }

    void addViews(FlowLayout layout) {
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            final T bean = list.get(i);
            View view = LayoutInflater.from(layout.getContext()).inflate(getItemLayoutID(i, bean), layout, false);
            bindDataToView(new ViewHolder(view), i, bean);
            view.setOnClickListener(v -> onItemClick(position, bean));
            layout.addView(view);
        }
    }

    public static class ViewHolder {
        private final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public void setText(int id, String text) {
            ((TextView) itemView.findViewById(id)).setText(text);
        }
    }
}
