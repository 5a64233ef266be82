/*
 * Resizes a GSY video player to match the activity's current orientation. Portrait leaves
 * full-screen mode and sets the height to 16:9 of the screen width. Landscape stretches the player
 * to fill its parent and, except on a fixed list of devices, also hides the status and navigation
 * bars in sticky immersive mode.
 */
package com.garriro.laywer.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoUtils {
    /**
     * The constructor sets this instance field; the static methods here do not read it.
     */
    private String path;

    public VideoUtils() {
        path = "/sdcard/yidou/";
    }

    /**
     * A null player makes this do nothing. If the orientation is neither portrait nor landscape,
     * the player is left as it is.
     */
    public static void updatePlayerViewMode(StandardGSYVideoPlayer niceVideoPlayer, Activity activity) {
        if (niceVideoPlayer != null) {
            int screenOrientation = activity.getResources().getConfiguration().orientation;
            if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                // Clearing the window full-screen flag and setting system UI visibility to 0 shows
                // the status and navigation bars again.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                niceVideoPlayer.setSystemUiVisibility(0);

                // The cast requires the player's parent to be a RelativeLayout; any other parent
                // type throws ClassCastException.
                RelativeLayout.LayoutParams aliVcVideoViewLayoutParams = (RelativeLayout.LayoutParams) niceVideoPlayer.getLayoutParams();
                // The height is set to 9/16 of the screen width, so a 1080 px wide screen gives
                // 607.5, stored as 607.
                aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWidth(activity) * 9.0f / 16.0f);
                aliVcVideoViewLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            } else if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Devices on the isStrangePhone list keep their system bars, but the player is
                // still sized to fill its parent below.
                if (!isStrangePhone()) {
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    // These flags lay the content out behind the bars and hide both bars. With
                    // IMMERSIVE_STICKY, a swipe shows the bars only for a moment.
                    niceVideoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN// hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }

                RelativeLayout.LayoutParams aliVcVideoViewLayoutParams = (RelativeLayout.LayoutParams) niceVideoPlayer.getLayoutParams();
                aliVcVideoViewLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            }
        }
    }

    // 不进入沉浸式全屏的机型
    private static boolean isStrangePhone() {
        // Compares Build.DEVICE with a fixed set of names, ignoring case. Two of the names match
        // only when Build.MANUFACTURER also matches.
        return "mx5".equalsIgnoreCase(android.os.Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(android.os.Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(android.os.Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(android.os.Build.DEVICE)
                || "hermes".equalsIgnoreCase(android.os.Build.DEVICE)
                || ("V4".equalsIgnoreCase(android.os.Build.DEVICE)
                && "Meitu".equalsIgnoreCase(android.os.Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(android.os.Build.DEVICE)
                && "Meizu".equalsIgnoreCase(android.os.Build.MANUFACTURER));
    }

}
