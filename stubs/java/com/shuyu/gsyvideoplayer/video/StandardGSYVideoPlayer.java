// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer with the fork's buy button (stubs/): a view
// group with the thumb, back button, title, start, fullscreen, lock and buy buttons. It decodes and
// draws no video: the start button moves it between stopped, playing and paused and reports that
// through the VideoAllCallBack; when setPlay(false) says playback is not allowed, the buy button
// shows in place of the start button.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

public class StandardGSYVideoPlayer extends GSYVideoControlView {
    private static final int STOPPED = 0;
    private static final int PLAYING = 1;
    private static final int PAUSED = 2;

    private final FrameLayout thumb;
    private final TextView backButton;
    private final TextView titleTextView;
    private final TextView startButton;
    private final TextView fullscreenButton;
    private final TextView lockButton;
    private final TextView buyButton;
    private String url;
    private int state = STOPPED;
    private boolean playAllowed = true;
    private boolean fullscreen;
    private boolean needLockFull;
    private boolean locked;
    private VideoAllCallBack callBack;
    private LockClickListener lockClickListener;
    private OnBuyClickListener buyClickListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    /**
     * Builds its controls in code as plain text views over a black frame, with no video surface,
     * where the real player inflates a layout around a render view.
     */
    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        backButton = control("\u2190");
        titleTextView = control("");
        top.addView(backButton);
        top.addView(titleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = addControl("\u25B6", Gravity.CENTER);
        buyButton = addControl("购买", Gravity.CENTER);
        fullscreenButton = addControl("\u26F6", Gravity.BOTTOM | Gravity.END);
        lockButton = addControl("\uD83D\uDD13", Gravity.CENTER_VERTICAL | Gravity.START);
        buyButton.setVisibility(GONE);
        lockButton.setVisibility(GONE);
        startButton.setOnClickListener(v -> clickStart());
        buyButton.setOnClickListener(v -> {
            if (buyClickListener != null) {
                buyClickListener.onBuyClick();
            }
        });
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            lockButton.setText(locked ? "\uD83D\uDD12" : "\uD83D\uDD13");
            if (lockClickListener != null) {
                lockClickListener.onClick(v, locked);
            }
        });
    }

    private TextView control(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private TextView addControl(String text, int gravity) {
        TextView view = control(text);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private void clickStart() {
        if (TextUtils.isEmpty(url)) {
            if (callBack != null) {
                callBack.onClickStartError(url);
            }
            return;
        }
        if (state == PLAYING) {
            onVideoPause();
        } else if (state == PAUSED) {
            onVideoResume(false);
        } else {
            setState(PLAYING);
            if (callBack != null) {
                callBack.onPrepared(url);
            }
        }
    }

    private void setState(int newState) {
        state = newState;
        thumb.setVisibility(state == STOPPED ? VISIBLE : GONE);
        startButton.setText(state == PLAYING ? "\u275A\u275A" : "\u25B6");
    }

    /**
     * cacheWithPlay is ignored and no media is opened; in the real player, true makes it cache the
     * video while playing it.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        setState(STOPPED);
        return true;
    }

    /** Fork: false shows the buy button in place of the start button. */
    public void setPlay(boolean allowed) {
        playAllowed = allowed;
        if (!allowed && state != STOPPED) {
            release();
        }
        startButton.setVisibility(allowed ? VISIBLE : GONE);
        buyButton.setVisibility(allowed ? GONE : VISIBLE);
    }

    public void setmBuyClickListener(OnBuyClickListener listener) {
        buyClickListener = listener;
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    /** Sizing, gesture and rotation settings of the real player: with no video surface they do nothing. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setSeekRatio(float seekRatio) {
    }

    /**
     * Returns this same view and only marks it fullscreen, ignoring actionBar and statusBar; the
     * real player adds a new player copy to the window and returns that copy.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
        GSYVideoManager.setFullscreenPlayer(this);
        return this;
    }

    public void quitFullscreen() {
        fullscreen = false;
        locked = false;
        lockButton.setVisibility(GONE);
        if (callBack != null) {
            callBack.onQuitFullscreen(url);
        }
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !fullscreen) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && fullscreen) {
            GSYVideoManager.backFromWindowFull(activity);
        }
    }

    public void onVideoPause() {
        if (state == PLAYING) {
            setState(PAUSED);
        }
    }

    /**
     * seek is ignored here; the real player seeks back to the saved position when it is true.
     */
    public void onVideoResume(boolean seek) {
        if (state == PAUSED && playAllowed) {
            setState(PLAYING);
        }
    }

    public void release() {
        setState(STOPPED);
        if (fullscreen) {
            fullscreen = false;
            GSYVideoManager.setFullscreenPlayer(null);
        }
    }
}
