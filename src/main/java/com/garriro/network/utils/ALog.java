/*
 * Static logging helpers that pass a message to android.util.Log at verbose, debug, info, warn or
 * error level, with the caller's class, method and line number put in front. One shared tag and
 * one shared debug flag apply to every call: setDebug(false) silences all five levels, and setTAG
 * changes the tag for later calls.
 */
package com.garriro.network.utils;

import android.util.Log;

public class ALog {
    private static boolean debug = true;

    private static String TAG = "ALOG";

    /**
     * 调试信息
     */
    public static void v(String msg) {
        if (debug)
            Log.v(TAG, getTitle() + msg);
    }


    /**
     * 调试信息
     */
    public static void d(String msg) {
        if (debug)
            Log.d(TAG, getTitle() + msg);
    }

    /**
     * 重要信息
     */
    public static void i(String msg) {
        if (debug)
            Log.i(TAG, getTitle() + msg);
    }

    /**
     * 警告信息
     */
    public static void w(String msg) {
        if (debug)
            Log.w(TAG, getTitle() + msg);
    }

    /**
     * 错误信息
     */
    public static void e(String msg) {
        if (debug)
            Log.e(TAG, getTitle() + msg);
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setTAG(String tag) {
        TAG = tag;
    }

    /**
     * 调用者的类名、方法名和行号
     */
    public static String getTitle() {
        // Index 4 is read as the caller's frame, with getTitle and the level method sitting above
        // it in the stack. Calling getTitle directly, or through an extra wrapper, changes which
        // frame gets reported.
        StackTraceElement elm = Thread.currentThread().getStackTrace()[4];
        String className = elm.getClassName();
        return className + "." + elm.getMethodName() + "(" + elm.getLineNumber() + "): ";
    }

}
