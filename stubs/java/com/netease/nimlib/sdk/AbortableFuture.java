/*
 * Stand-in for the NetEase NIM SDK's AbortableFuture (stubs/): a pending request whose callback can
 * be set, or which can be abandoned before it answers.
 */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);

    boolean abort();
}
