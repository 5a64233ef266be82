/*
 * Builds one single-line TextView tab per page title of a NoPreloadViewPager inside a horizontal
 * LinearLayout, gives the selected tab its own text colour and draws an indicator bar under it in
 * onDraw. setViewPager registers a page-change listener with the pager that calls selectTab on
 * each selection and then forwards every callback to the listener given through
 * setOnPageChangeListener. It also builds the tabs with a tap handler that jumps the pager
 * straight to that page. Each style setter stores its value and then either restyles all current
 * tabs or just redraws, so the setters work before or after the tabs exist.
 */
package com.garriro.network.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of a NoPreloadViewPager, with an indicator line under the
 * selected one. A tap on a tab selects its page; page changes are passed on to the listener.
 * PagerSlidingTabStripSoso is the same strip for a standard ViewPager.
 */
public class PagerSlidingMyTabStrip extends HorizontalScrollView {
    /**
     * Holds only the tabs, in page order, so a child index equals a page position; onDraw and
     * updateTabStyles rely on that.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Receives every pager callback after the strip has handled it; it is read at each event, so
     * it can be set before or after setViewPager.
     */
    private NoPreloadViewPager.OnPageChangeListener delegateListener;
    /**
     * Nothing checks this against the tab count; a position with no tab just gets no indicator and
     * no tab in the selected colour.
     */
    private int selectedPosition;
    private float indicatorHeight;
    private int indicatorColor;
    private boolean indicatorFollowsText;
    private int textColor;
    private int selectedTextColor;
    private int textSize;
    private int tabBackground;
    private boolean shouldExpand;

    public PagerSlidingMyTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingMyTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab container to at least the strip's width, so with shouldExpand the
        // weighted tabs share the whole width rather than a wrapped one.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; without this the indicator is never drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        // Defaults are pixels scaled by density: at density 2 the indicator is 4 px tall and the
        // text 28 px.
        indicatorHeight = 2 * density;
        indicatorColor = 0xFF666666;
        textColor = 0xFF666666;
        selectedTextColor = 0xFF666666;
        textSize = (int) (14 * density);
    }

    public void setViewPager(final NoPreloadViewPager pager) {
        pager.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegateListener != null) {
                    delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Restyles before forwarding, so the delegate already sees the new tab selected.
                selectTab(position);
                if (delegateListener != null) {
                    delegateListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegateListener != null) {
                    delegateListener.onPageScrollStateChanged(state);
                }
            }
        });
        setTabs(pager.getAdapter(), pager.getCurrentItem(), new TabClick() {
            @Override
            public void onTab(int position) {
                // false asks for a jump without smooth scrolling; the tab restyles when the pager
                // reports onPageSelected, not in this handler.
                pager.setCurrentItem(position, false);
            }
        });
    }

    /** What a tap on a tab does: select its page. */
    protected interface TabClick {
        void onTab(int position);
    }

    /** One tab per page title of the adapter; current is the selected one. */
    protected void setTabs(PagerAdapter adapter, int current, final TabClick click) {
        // Dropping the old tabs first makes a repeat call rebuild rather than append; a null
        // adapter leaves the strip empty.
        tabsContainer.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    click.onTab(position);
                }
            });
            tabsContainer.addView(tab);
        }
        // Applies sizes, colours and background to the freshly added tabs, which have none until
        // this runs.
        selectTab(current);
    }

    protected void selectTab(int position) {
        selectedPosition = position;
        updateTabStyles();
    }

    public void setOnPageChangeListener(NoPreloadViewPager.OnPageChangeListener listener) {
        delegateListener = listener;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }

    public void setIndicatorHeight(float indicatorHeightPx) {
        indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    /** The indicator spans the tab's text instead of the whole tab. */
    public void setIndicatorinFollowerTv(boolean follow) {
        indicatorFollowsText = follow;
        invalidate();
    }

    public void setIndicatorinFollowerTv1(boolean follow) {
        indicatorFollowsText = follow;
        invalidate();
    }

    /** Message badges on tabs are not used by the app; nothing to set up. */
    public void setMsgToastPager(boolean msgToastPager) {
    }

    public void setMsgLayout(int layoutResId) {
    }

    public void setTextColorResource(int resId) {
        textColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setSelectedTextColorResource(int resId) {
        selectedTextColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setTextSize(int textSizePx) {
        textSize = textSizePx;
        updateTabStyles();
    }

    public void setTabBackground(int resId) {
        tabBackground = resId;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Expanded tabs get width 0 and weight 1, so n tabs split the width equally; otherwise
            // each wraps its title.
            tab.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            // With the default resource 0 the tab gets no background.
            tab.setBackgroundResource(tabBackground);
            // Applied in raw pixels, matching the px values stored by setTextSize and the
            // constructor.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null when there are no tabs or the selected position is out of range, and then nothing
        // is drawn.
        View tab = tabsContainer.getChildAt(selectedPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorFollowsText) {
            TextView textView = (TextView) tab;
            float textWidth = textView.getPaint().measureText(textView.getText().toString());
            // Centres a bar as wide as the text inside the tab: a tab from 100 to 300 with text 80
            // px wide gives 160 to 240.
            left = (tab.getLeft() + tab.getRight() - textWidth) / 2;
            right = left + textWidth;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
    }
}
