package com.garriro.laywer.ui.city;

/**
 * A county in the area pickers.
 */
public class County {

    private String areaName;

    public County(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }
}
