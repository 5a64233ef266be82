package com.garriro.laywer.ui.lawers.bean;

/**
 * One lawyer category to pick in the certification form.
 */
public class LaywerRzFenleiBean {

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
