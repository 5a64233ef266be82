/*
 * A RecyclerView that measures itself tall enough for every item to be laid out, with its own
 * nested scrolling and overscroll effect turned off. Each constructor chains to the three-argument
 * one, so these settings are applied more than once but end the same.
 */
package com.garriro.network.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class FullRecyclerView extends RecyclerView {

    public FullRecyclerView(Context context) {
        this(context, null);
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public FullRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public FullRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // let the list take its full height so that all items are laid out
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec. AT_MOST with that
        // bound lets the height follow the content, and the incoming heightSpec is ignored.
        super.onMeasure(widthSpec, heightSpec);
    }

}
