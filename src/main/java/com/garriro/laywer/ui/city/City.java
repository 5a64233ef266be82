package com.garriro.laywer.ui.city;

import java.util.List;

/**
 * A city in the area pickers; id is the district id its counties are looked up by.
 */
public class City {

    private String areaName;
    private String id;
    private List<County> counties;

    public City(String areaName, String id) {
        this.areaName = areaName;
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getId() {
        return id;
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
