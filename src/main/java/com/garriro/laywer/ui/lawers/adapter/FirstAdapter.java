/*
 * Drives a first-level category list. Each row shows a category name, and the row at `selectPos`
 * is highlighted. A tap on a row's text only reports its position to `FistListListener`; the
 * adapter never changes `selectPos` itself, so the caller must call `setSelectPos` and refresh to
 * move the highlight.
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

public class FirstAdapter extends RecyclerView.Adapter<FirstAdapter.ViewHolder> {
    private List<FenleiLaywerBean.FirstCatListBean> mList;
    private int selectPos = 0; //选择当前值
    private Context mContext;
    /**
     * Must be set before the first tap, since `onClick` calls it without a null check.
     */
    private FistListListener mFistListListener;

    public int getSelectPos() {
        return selectPos;
    }

    public void setFistListListener(FistListListener fistListListener) {
        mFistListListener = fistListListener;
    }

    /**
     * Only stores the value; rows keep their old colours until the caller triggers a rebind.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public FirstAdapter(List<FenleiLaywerBean.FirstCatListBean> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent so inflation uses the hosting screen's theme.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.fist_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindDataToUi(holder, position);
        bindEvent(holder, position);
    }

    /**
     * The position is captured when the row is bound, so rows must be rebound after the list
     * changes or taps report outdated positions.
     */
    private void bindEvent(ViewHolder holder, final int position) {
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFistListListener.onFistClick(position);
            }
        });
    }

    private void bindDataToUi(ViewHolder holder, final int position) {
        String s = mList.get(position).getName();
        holder.mTextView.setText(s);
        // The selected row gets `#5982FC` text on white; every other row gets `#333333` text on
        // `#F4F8F7`, so each rebind resets colours left over from recycling.
        if (position == selectPos) {
            holder.mTextView.setTextColor(Color.parseColor("#5982FC"));
            holder.mTextView.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.mTextView.setTextColor(Color.parseColor("#333333"));
            holder.mTextView.setBackgroundColor(Color.parseColor("#F4F8F7"));

        }
    }

    @Override
    public int getItemCount() {
        // The count tracks the caller's list directly, so changes to it appear after a notify.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Caches the `tv` TextView once per holder so binding does not repeat the lookup.
            mTextView = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    /*
    接口回调
     */
    public interface FistListListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onFistClick(int position);
    }
}
