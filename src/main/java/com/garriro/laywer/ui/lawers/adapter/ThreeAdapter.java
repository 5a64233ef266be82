/*
 * Drives a RecyclerView of third-level category names using the same fist_second_item row as the
 * second-level list, but with its iv_is_next image hidden. The row whose position equals
 * selectIndex is painted blue with white text and the rest white with dark text; clicks only
 * report the bound position through ThirdListener, so the highlight moves only after
 * setSelectIndex and a refresh.
 */
package com.garriro.laywer.ui.lawers.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.bean.FenleiLaywerBean;

import java.util.List;

public class ThreeAdapter extends RecyclerView.Adapter<ThreeAdapter.ViewHolder> {
    private List<FenleiLaywerBean.ThirdCatListBean> mList;
    private Context mContext;
    private ThirdListener mThirdListener;
    /**
     * Defaults to 0, highlighting the first row; a negative or too large index leaves every row
     * unhighlighted.
     */
    private int selectIndex = 0;
    private int three = -1;

    public ThreeAdapter(List<FenleiLaywerBean.ThirdCatListBean> list) {
        mList = list;
    }

    public void setThirdListener(ThirdListener thirdListener) {
        mThirdListener = thirdListener;
    }

    public int getSelectIndex() {

        return selectIndex;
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

    private void bindEvent(final ViewHolder holder, final int position) {
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a check, so setThirdListener must be called
                // before a row is tapped.
                mThirdListener.onThridClick(position);
            }
        });
    }

    private void bindDataToUi(ViewHolder holder, int position) {
        // Hidden on every bind, so the arrow never shows in this list, also on recycled rows.
        holder.mImageView.setVisibility(View.GONE);
        String s = mList.get(position).getName();
        holder.mTextView.setText(s);
        // The else branch resets both colors so a recycled view does not carry over a former
        // highlight.
        if (position == selectIndex) {
            holder.mTextView.setTextColor(Color.parseColor("#ffffff"));
            holder.mTextView.setBackgroundColor(Color.parseColor("#5982FC"));
        } else {
            holder.mTextView.setTextColor(Color.parseColor("#333333"));
            holder.mTextView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;
        private ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_is_next);
        }
    }

    public interface ThirdListener {
        void onThridClick(int pos);
    }
}
