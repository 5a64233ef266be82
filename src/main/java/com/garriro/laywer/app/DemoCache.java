package com.garriro.laywer.app;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The chat account logged in on this device and the default status-bar settings for new messages.
 */
public class DemoCache {

    private static String account;

    private static final StatusBarNotificationConfig notificationConfig = new StatusBarNotificationConfig();

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }
}
