package com.garriro.laywer.ui.lawers.bean;

/**
 * One bank the user can pick for a card.
 */
public class BandListBean {

    private int id;
    private String name;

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
}
