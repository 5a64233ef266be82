/*
 * Two Strings with getters and setters. Both stay null until set, and as Strings they are kept
 * exactly as given, including leading zeros.
 */
package com.garriro.laywer.ui.lawers.bean;

/**
 * Payload of WanService.createOrder: the new order's id and number.
 */
public class CreateOrdeaBean {

    private String order_id;
    private String order_no;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
