/*
 * Defines int ids for reminder pages, with -1 set aside as the invalid value.
 */
package com.garriro.laywer.ui.main.reminder;

public class ReminderId {
    /* 无效的 */
    public final static int INVALID = -1;

    /* 会话页面 */
    public final static int SESSION = 0x00;

    /* 联系人页面 */
    public final static int CONTACT = 0x01;
}
