/*
 * Stand-in for the NetEase NIM SDK's AuthService (stubs/): login answers on the main thread, with
 * success when account and token are both non-empty and with code 302 (wrong account or token)
 * otherwise; it keeps no session, so no other client ever kicks this one out and logout has
 * nothing to end.
 */
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class AuthService {
    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        return new AbortableFuture<LoginInfo>() {
            private boolean aborted;

            @Override
            public void setCallback(final RequestCallback<LoginInfo> callback) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (aborted) {
                            return;
                        }
                        if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                            callback.onFailed(302);
                        } else {
                            callback.onSuccess(info);
                        }
                    }
                });
            }

            @Override
            public boolean abort() {
                boolean was = aborted;
                aborted = true;
                return !was;
            }
        };
    }

    public int getKickedClientType() {
        return 0;
    }

    public void logout() {
    }
}
