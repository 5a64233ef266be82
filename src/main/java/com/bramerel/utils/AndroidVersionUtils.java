/*
 * Compares the running device's API level, read from Build.VERSION.SDK_INT, against a given level.
 */
package com.bramerel.utils;

import android.os.Build;

/**
 * Android版本兼容性
 *
 */
public class AndroidVersionUtils {

    class Version extends Build.VERSION_CODES {
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 判断当前Sdk Api是否不低于参考值Api
     */
    public static boolean checkSdkVersion(int baseVersion) {
        // The check is inclusive: with SDK_INT 23 and baseVersion 23 the result is true.
        if (getSdkVersion() >= baseVersion) {
            return true;
        }
        return false;
    }

}
