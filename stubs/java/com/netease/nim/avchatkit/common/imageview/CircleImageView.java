/*
 * Stand-in for NetEase avchatkit's CircleImageView (stubs/): a plain ImageView (the round clip is
 * not drawn).
 */
package com.netease.nim.avchatkit.common.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
