package com.garriro.laywer.ui.order;

/**
 * Payload of WanService.goService: one customer-service entry, its name and phone number.
 */
public class OrderServiceBean {

    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
