/*
 * Holds one video result's image, title, view count and time, with no logic.
 */
package com.garriro.laywer.ui.soso.bean;

/**
 * One video in the search results.
 */
public class SosoVideoBean {

    private String img;
    private String title;
    /**
     * A plain int, so it reads 0 when absent and cannot go above Integer.MAX_VALUE.
     */
    private int look;
    /**
     * Stored as text, so any formatting or comparison needs parsing.
     */
    private String time;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
