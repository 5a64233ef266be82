/*
 * Holds four text fields of one feedback record: the user's message, its time and two reply texts.
 * Any of them reads null when absent.
 */
package com.garriro.laywer.ui.me.bean;

/**
 * One piece of feedback the user sent, with the replies to it.
 */
public class MyFeedsBean {

    private String content;
    private String create_time;
    /**
     * reply_content and auto_content are separate strings, so a screen that shows both must check
     * each for null or empty on its own.
     */
    private String reply_content;
    private String auto_content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public String getAuto_content() {
        return auto_content;
    }

    public void setAuto_content(String auto_content) {
        this.auto_content = auto_content;
    }
}
