package com.garriro.laywer.ui.city;

import java.util.List;

/**
 * A province in the area pickers; id is the district id its cities are looked up by.
 */
public class Province {

    private String areaName;
    private String id;
    private List<City> cities;

    public Province(String areaName, String id) {
        this.areaName = areaName;
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getId() {
        return id;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
