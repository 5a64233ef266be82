package com.garriro.laywer.ui.session;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * Opens NIM chat sessions through the UIKit.
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }
}
