package com.garriro.laywer.ui.lawers.bean;

/**
 * One entry of the lawyer's tool grid: icon resource and label.
 */
public class LaywerZlBean {

    private int image;
    private String name;

    public LaywerZlBean(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
