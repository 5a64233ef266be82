/*
 * Wraps a list of coupons. Each coupon has an int status, its value, threshold and expiry as text,
 * and a select flag that lives only on the client. It only holds data.
 */
package com.garriro.laywer.ui.me.bean;

import java.util.List;

/**
 * Payload of WanService.meYhq: the user's coupons; select marks one usable here.
 */
public class MeYhqBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int id;
        private String name;
        private String desc;
        /**
         * An int code, so compare it as a number; it reads 0 when absent.
         */
        private int status;
        private String change_value;
        /**
         * change_value and reach_money are strings, so comparing a coupon with an int price needs
         * both parsed first.
         */
        private String reach_money;
        private String expiry_time;
        /**
         * Starts false on every parsed coupon. Only setSelect changes it, so marking one coupon
         * and clearing the others is up to the caller.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getChange_value() {
            return change_value;
        }

        public void setChange_value(String change_value) {
            this.change_value = change_value;
        }

        public String getReach_money() {
            return reach_money;
        }

        public void setReach_money(String reach_money) {
            this.reach_money = reach_money;
        }

        public String getExpiry_time() {
            return expiry_time;
        }

        public void setExpiry_time(String expiry_time) {
            this.expiry_time = expiry_time;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
