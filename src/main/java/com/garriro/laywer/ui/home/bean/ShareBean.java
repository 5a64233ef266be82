/*
 * Carries four Strings, title, img, desc and h5_link, each with a getter and setter. Nothing is
 * validated, so any of them may be null or empty, and callers must check them before building a
 * share.
 */
package com.garriro.laywer.ui.home.bean;

/**
 * Payload of WanService.share: what the share sheet shows.
 */
public class ShareBean {

    private String title;
    private String img;
    private String desc;
    private String h5_link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getH5_link() {
        return h5_link;
    }

    public void setH5_link(String h5_link) {
        this.h5_link = h5_link;
    }
}
