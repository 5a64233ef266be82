// Replacement for xadapter (stubs/): a RecyclerView adapter over a list of items; a subclass names the
// item layout and binds each item, and a tap on an item reaches the OnItemClickListener.
package com.xz.xadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class XRvPureAdapter<T> extends RecyclerView.Adapter<XRvPureAdapter.XViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, RecyclerView.ViewHolder holder, int pos);
    }

    protected final List<T> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /** The layout of an item of the given view type. */
    public abstract int getItemLayout(int viewType);

    /** Fills the item view held by the holder. */
    public abstract void onBindItem(XViewHolder holder, T item, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /** refresh replaces the items; otherwise they are appended. */
    public void setDatas(List<T> datas, boolean refresh) {
        if (refresh) {
            mDatas.clear();
        }
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public XViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final XViewHolder holder = new XViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(getItemLayout(viewType), parent, false));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, holder, pos);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(XViewHolder holder, int position) {
        onBindItem(holder, mDatas.get(position), position);
    }

    public static class XViewHolder extends RecyclerView.ViewHolder {
        public XViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            return (V) itemView.findViewById(id);
        }
    }
}
