/*
 * Fills each banner page with a centre-cropped ImageView and loads the page's URL into it through
 * GlideUtils.
 */
package com.garriro.laywer.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.garriro.laywer.utils.GlideUtils;

/**
 * The plain banner: each page is an image loaded from its URL.
 */
public class RecyclerViewBannerNormal extends RecyclerViewBannerBase {

    public RecyclerViewBannerNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createItemView(Context context) {
        ImageView imageView = new ImageView(context);
        // Centre crop fills the page and trims the overflow rather than leaving bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    protected void bindItemView(View view, String url) {
        // The cast holds because createItemView always returns an ImageView.
        GlideUtils.getImage((ImageView) view, url);
    }
}
