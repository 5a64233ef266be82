/*
 * Stand-in for NetEase NIM UIKit's NimUIKit (stubs/): login goes through the SDK's AuthService;
 * there are no chat screens here, so a P2P session only records the account it was asked to open
 * (openedSessions(), read by tests).
 */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.List;

public class NimUIKit {
    private static final List<String> SESSIONS = new ArrayList<>();

    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(callback);
        return future;
    }

    public static void startP2PSession(Context context, String account) {
        SESSIONS.add(account);
    }

    public static List<String> openedSessions() {
        return SESSIONS;
    }
}
