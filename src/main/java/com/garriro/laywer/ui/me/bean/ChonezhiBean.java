/*
 * Pairs a recharge amount string with a chosen flag that starts false.
 */
package com.garriro.laywer.ui.me.bean;

/**
 * One recharge amount; isPrice marks the chosen one.
 */
public class ChonezhiBean {

    private String price;
    private boolean isPrice;

    public ChonezhiBean(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public boolean isPrice() {
        return isPrice;
    }

    /**
     * Takes a boolean and sets the chosen flag. The amount has no setter and is fixed by the
     * constructor.
     */
    public void setPrice(boolean price) {
        isPrice = price;
    }
}
