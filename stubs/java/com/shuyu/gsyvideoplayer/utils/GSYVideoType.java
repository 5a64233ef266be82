// Stand-in for GSYVideoPlayer (stubs/): the video scaling type; with no renderer it is only kept.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }
}
