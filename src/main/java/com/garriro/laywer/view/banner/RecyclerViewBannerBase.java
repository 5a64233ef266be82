/*
 * Builds a paged banner from a horizontal RecyclerView inside a FrameLayout. initBannerImageView
 * copies the URLs, refreshes the adapter and starts a self-reposting timer when there is more than
 * one page. Each tick moves one page on and wraps to the start. Subclasses supply a page view and
 * fill it from its URL, and clicks report the page's current adapter position to the listener.
 */
package com.garriro.laywer.view.banner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: a horizontal RecyclerView that shows one page at a time and moves on to the next page
 * every interval. Subclasses make and fill the page views; a tap on a page reports its position.
 */
public abstract class RecyclerViewBannerBase extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private final RecyclerView recyclerView;
    /**
     * The banner's own copy of the page URLs; it changes only in initBannerImageView.
     */
    private final List<String> urls = new ArrayList<>();
    private OnBannerItemClickListener listener;
    /**
     * Default time per page, in milliseconds.
     */
    private int interval = 4000;
    /**
     * Index of the page the timer last moved to.
     */
    private int current;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // Wraps around; with 3 pages, current 2 becomes 0. The timer is only posted when there
            // are more than one URL, so the size is not zero here.
            current = (current + 1) % urls.size();
            recyclerView.smoothScrollToPosition(current);
            // Reposts itself, so the banner keeps advancing until the callbacks are removed.
            postDelayed(this, interval);
        }
    };

    public RecyclerViewBannerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Snapping stops a fling or a smooth scroll on a whole page.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = createItemView(parent.getContext());
                // Each page fills the whole banner.
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                bindItemView(holder.itemView, urls.get(position));
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The position is read at click time rather than captured at bind
                            // time, because holders are reused for other positions.
                            listener.onItemClick(holder.getAdapterPosition());
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract View createItemView(Context context);

    protected abstract void bindItemView(View view, String url);

    /** Time in milliseconds a page stays before the banner moves on. */
    public void setIndicatorInterval(int interval) {
        // The new interval is used from the next post onward; a tick already posted keeps its old
        // delay.
        this.interval = interval;
    }

    /**
     * Replaces the pages and restarts from the first one; it also stores the click listener, which
     * may be null.
     */
    public void initBannerImageView(List<String> newUrls, OnBannerItemClickListener listener) {
        this.listener = listener;
        urls.clear();
        urls.addAll(newUrls);
        current = 0;
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
        // Cancels any running timer first, so repeated calls never stack two timers.
        removeCallbacks(autoPlay);
        // A single page or an empty list gets no timer.
        if (urls.size() > 1) {
            postDelayed(autoPlay, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer when the view leaves the window; it only starts again on the next
        // initBannerImageView call.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
