/*
 * Stand-in for the NetEase NIM SDK's StatusBarNotificationConfig (stubs/): the settings of the
 * status-bar notifications for new messages (none are shown here).
 */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
