/*
 * Implements Serializable with no explicit serialVersionUID, so the runtime computes one from the
 * class's shape and any field change alters it. The id and the two coordinate Strings are stored
 * unchecked.
 */
package com.garriro.laywer.ui.lawers.bean;

import java.io.Serializable;

/**
 * A lawyer's map position, handed to the map screen inside an Intent.
 */
public class LaywerMapLatBean implements Serializable {

    private int id;
    private String latitude;
    private String longitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
