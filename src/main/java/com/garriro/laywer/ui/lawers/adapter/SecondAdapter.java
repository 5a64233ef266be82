/*
 * Drives a RecyclerView of second-level category names, inflating fist_second_item rows and
 * highlighting the one row whose position equals selectIndex. Clicks do not move the highlight
 * themselves: they only report the position through TwoListener, so moving it takes a
 * setSelectIndex call followed by a refresh of the list. A listener must be set before rows can be
 * clicked.
 */
package com.garriro.laywer.ui.lawers.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.bean.FenleiLaywerBean;

import java.util.List;

public class SecondAdapter extends RecyclerView.Adapter<SecondAdapter.ViewHolder> {
    private List<FenleiLaywerBean.SecondCatListBean> mList;
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted until changed; a value outside the list
     * highlights nothing.
     */
    private int selectIndex = 0;
    private int two = -1;
    private TwoListener mTwoListener;

    public SecondAdapter(List<FenleiLaywerBean.SecondCatListBean> list) {
        mList = list;
    }

    public int getSelectIndex() {

        return selectIndex;
    }

    public void setTwoListener(TwoListener twoListener) {
        mTwoListener = twoListener;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.fist_second_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindDataToUi(holder, position);
        bindEvent(holder, position);

    }

    private void bindDataToUi(ViewHolder holder, int position) {
        String s = mList.get(position).getName();
        holder.mTextView.setText(s);
        // Both branches set text and background colors, so a recycled view never keeps the
        // previous row's highlight.
        if (position == selectIndex) {
            holder.mTextView.setTextColor(Color.parseColor("#ffffff"));
            holder.mTextView.setBackgroundColor(Color.parseColor("#5982FC"));
        } else {
            holder.mTextView.setTextColor(Color.parseColor("#333333"));
            holder.mTextView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    private void bindEvent(final ViewHolder holder, final int position) {
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time; the listener is called directly, so
                // setTwoListener must run before any tap.
                mTwoListener.OnTwoClick(position);
                two = position;
            }
        });
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    public interface TwoListener {
        void OnTwoClick(int pos);
    }
}
