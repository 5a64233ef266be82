/*
 * Reads and writes two boolean flags in the private preferences file named UserPreferences,
 * looking the file up through NimApplication on each call.
 */
package com.garriro.laywer.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.garriro.laywer.app.NimApplication;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The user's message-notification settings: on/off, and the status-bar settings once saved.
 */
public class UserPreferences {
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_BAR_CONFIG = "status_bar_config";

    public static boolean getNotificationToggle() {
        // Defaults to true, so notifications count as on until false is stored.
        return getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        // Only whether a config was set is stored, not its values, so a non-null result is always
        // a new default config; null means nothing was saved or null was set.
        return getSharedPreferences().getBoolean(KEY_STATUS_BAR_CONFIG, false) ? new StatusBarNotificationConfig() : null;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        getSharedPreferences().edit().putBoolean(KEY_STATUS_BAR_CONFIG, config != null).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        return NimApplication.getInstance().getSharedPreferences("UserPreferences", Context.MODE_PRIVATE);
    }
}
