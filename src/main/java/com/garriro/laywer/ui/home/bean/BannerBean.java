/*
 * Holds three strings with getters and setters and no checks; each stays null until set.
 */
package com.garriro.laywer.ui.home.bean;

/**
 * One home banner: image, link and title.
 */
public class BannerBean {

    private String img;
    /**
     * Stored as a plain string; nothing here checks that it parses as a link.
     */
    private String url;
    private String descript;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }
}
