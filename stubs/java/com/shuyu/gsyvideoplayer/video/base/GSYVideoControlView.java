// Stand-in for GSYVideoPlayer (stubs/): base of the player view; holds the buy-button listener type.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class GSYVideoControlView extends FrameLayout {

    public interface OnBuyClickListener {
        void onBuyClick();
    }

    protected GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
