package com.garriro.laywer.ui.session.model;

/**
 * 阅读回执
 */

public class AckMsgReminderId {

    /** 未阅读标志 */
    public static final int UNREAD = 0;

    /** 已阅读标志 */
    public static final int READ = 1;

}
