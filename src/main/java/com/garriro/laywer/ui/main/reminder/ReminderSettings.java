/*
 * Caps an unread count for display at 99.
 */
package com.garriro.laywer.ui.main.reminder;

public class ReminderSettings {
    /**
     * 最大未读数
     */
    public static final int MAX_UNREAD_SHOW_NUMBER = 99;

    /**
     * 显示的未读数，不超过最大未读数
     */
    public static int unreadMessageShowRule(int unreadNum) {
        // Only the upper bound is applied: 150 shows as 99, 42 stays 42, and a negative count is
        // returned unchanged.
        return Math.min(MAX_UNREAD_SHOW_NUMBER, unreadNum);
    }
}
