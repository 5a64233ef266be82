/*
 * Stand-in for com.android.commu's HandlerException (stubs/): a failed request, with its task when
 * there is one.
 */
package com.android.commu.net;

public class HandlerException extends Exception {
    public final NetWorkTask task;

    public HandlerException(String message, NetWorkTask task) {
        super(message);
        this.task = task;
    }
}
