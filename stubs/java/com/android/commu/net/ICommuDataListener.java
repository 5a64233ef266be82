/*
 * Stand-in for com.android.commu's ICommuDataListener (stubs/): what a screen hears about its
 * network requests.
 */
package com.android.commu.net;

import com.android.commu.parse.Response;

public interface ICommuDataListener {
    void showConnectionProgress(NetWorkTask task);

    void closeConnectionProgress(NetWorkTask task);

    void onError(HandlerException e);

    boolean checkNetworkState();

    void onFinished(NetWorkTask task, Response<?> response);
}
