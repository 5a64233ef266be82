// Stand-in for GSYVideoPlayer (stubs/): knows the player shown in window fullscreen, to leave it on back.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer fullscreenPlayer;

    public static void setFullscreenPlayer(StandardGSYVideoPlayer player) {
        fullscreenPlayer = player;
    }

    public static boolean backFromWindowFull(Context context) {
        if (fullscreenPlayer == null) {
            return false;
        }
        StandardGSYVideoPlayer player = fullscreenPlayer;
        fullscreenPlayer = null;
        player.quitFullscreen();
        return true;
    }
}
