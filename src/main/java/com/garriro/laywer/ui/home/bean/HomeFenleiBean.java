/*
 * Holds a category's id, name, image and level with plain getters and setters; nothing here checks
 * the range of level.
 */
package com.garriro.laywer.ui.home.bean;

/**
 * One home category; level (1 to 3) tells which category id it is.
 */
public class HomeFenleiBean {

    /**
     * Since level decides which kind of id this is, two ids should only be compared together with
     * their levels.
     */
    private int id;
    private String name;
    private String img;
    private int level;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
