/*
 * Holds one service entry. checked starts false, so a new entry is unselected until
 * setChecked(true) is called. Nothing here unchecks the other entries, so keeping a single
 * selection across a list is up to the code that calls setChecked. price and time are Strings
 * stored without checks.
 */
package com.garriro.laywer.ui.lawers.bean;

/**
 * One bookable service (name, type, price, time); checked marks it chosen.
 */
public class LawerWtBean {

    private String name;
    private int type;
    private String price;
    private String time;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
