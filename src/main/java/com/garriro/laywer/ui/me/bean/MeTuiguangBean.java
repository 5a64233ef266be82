/*
 * Holds three point totals as ints and a list of log entries. Each entry keeps a user name, the
 * change amount and its time as text. Unset counts read 0, and an absent list reads null.
 */
package com.garriro.laywer.ui.me.bean;

import java.util.List;

/**
 * Payload of WanService.feed: points this month, today and in total, and the point log.
 */
public class MeTuiguangBean {

    private int month_num;
    private int day_num;
    private int total_num;
    private List<ListBean> list;

    public int getMonth_num() {
        return month_num;
    }

    public void setMonth_num(int month_num) {
        this.month_num = month_num;
    }

    public int getDay_num() {
        return day_num;
    }

    public void setDay_num(int day_num) {
        this.day_num = day_num;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * change_num and create_time are strings, so summing or sorting entries needs parsing. String
     * order matches time order only if every value uses the same fixed-width format.
     */
    public static class ListBean {

        private String user_name;
        private String change_num;
        private String create_time;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getChange_num() {
            return change_num;
        }

        public void setChange_num(String change_num) {
            this.change_num = change_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
