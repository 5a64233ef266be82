/*
 * Stand-in for NetEase avchatkit's AVChatKit (stubs/): there is no call screen or media here, so an
 * outgoing call only records what it was asked to dial (outgoingCalls(), read by tests).
 */
package com.netease.nim.avchatkit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AVChatKit {
    private static final List<Call> CALLS = new ArrayList<>();

    public static final class Call {
        public final String account;
        public final String displayName;
        public final int callType;
        public final int source;

        Call(String account, String displayName, int callType, int source) {
            this.account = account;
            this.displayName = displayName;
            this.callType = callType;
            this.source = source;
        }
    }

    public static void outgoingCall(Context context, String account, String displayName, int callType, int source) {
        CALLS.add(new Call(account, displayName, callType, source));
    }

    public static List<Call> outgoingCalls() {
        return CALLS;
    }
}
