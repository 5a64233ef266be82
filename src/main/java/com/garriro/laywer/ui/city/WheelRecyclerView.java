/*
 * Keeps the wheel exactly five rows tall, with two rows of padding above and below so the first
 * and last rows can still reach the middle slot. A LinearSnapHelper pulls the nearest row to the
 * centre, and when scrolling stops the snapped row becomes the selection; a tap scrolls its row
 * into place and selects it directly. mSelected decides the row colours, and each change rebinds
 * all rows and calls the listener.
 */
package com.garriro.laywer.ui.city;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts whose middle row is the selected one. A scroll stops on a row and
 * selects it; a tapped row moves to the middle and is selected. setData starts again at row 0
 * without reporting it.
 */
public class WheelRecyclerView extends RecyclerView {
    /**
     * 5 / 2 is 2 in integer division, so two padding rows sit above the middle one and two below
     * it.
     */
    private static final int VISIBLE_ROWS = 5;

    public interface OnSelectListener {
        void onSelect(int position, String data);
    }

    private final List<String> mDatas = new ArrayList<>();
    private final LinearLayoutManager mLayoutManager;
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    /**
     * Row height in pixels from 40dp: at density 2.0 it is 80, which makes the wheel 400 pixels
     * tall.
     */
    private final int mItemHeight;
    private int mSelected;
    private OnSelectListener mOnSelectListener;

    public WheelRecyclerView(Context context) {
        this(context, null);
    }

    public WheelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        mLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(mLayoutManager);
        // With 80 pixel rows this is 160 pixels at each end, so scrollToPositionWithOffset(n, 0)
        // puts row n in the middle slot; setClipToPadding(false) lets rows draw inside the
        // padding.
        setPadding(0, mItemHeight * (VISIBLE_ROWS / 2), 0, mItemHeight * (VISIBLE_ROWS / 2));
        setClipToPadding(false);
        setAdapter(new WheelAdapter());
        mSnapHelper.attachToRecyclerView(this);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The height is forced to VISIBLE_ROWS rows whatever the layout asks; the width keeps the
        // parent's spec.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(mItemHeight * VISIBLE_ROWS, MeasureSpec.EXACTLY));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Read only on idle, after the snap has settled; findSnapView gives the child nearest the
        // centre.
        if (state == SCROLL_STATE_IDLE) {
            View middle = mSnapHelper.findSnapView(mLayoutManager);
            if (middle != null) {
                select(getChildAdapterPosition(middle));
            }
        }
    }

    public void setData(List<String> data) {
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        // Reset without calling the listener; a later snap onto row 0 reports nothing either,
        // because select skips the current row.
        mSelected = 0;
        getAdapter().notifyDataSetChanged();
        mLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    public int getSelected() {
        return mSelected;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    private void select(int position) {
        // NO_POSITION means the view has no adapter position yet; an unchanged row is skipped, so
        // the listener fires once for each change.
        if (position == NO_POSITION || position == mSelected) {
            return;
        }
        mSelected = position;
        getAdapter().notifyDataSetChanged();
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelect(position, mDatas.get(position));
        }
    }

    private class WheelAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            final ViewHolder holder = new ViewHolder(row) {
            };
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This can be NO_POSITION while an adapter update is pending, and the tap is
                    // then ignored.
                    int position = holder.getAdapterPosition();
                    if (position != NO_POSITION) {
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                        select(position);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextView row = (TextView) holder.itemView;
            row.setText(mDatas.get(position));
            // Only the selected row is dark, which is why select rebinds every row.
            row.setTextColor(position == mSelected ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
    }
}
