// Stand-in for GSYVideoPlayer (stubs/): reports the fullscreen lock button's new state.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
