/*
 * Carries one integer, is_money, through a plain getter and setter.
 */
package com.garriro.laywer.ui.lawers.bean;

public class PayOrderBean {

    private int is_money;

    public int getIs_money() {
        return is_money;
    }

    public void setIs_money(int is_money) {
        this.is_money = is_money;
    }
}
