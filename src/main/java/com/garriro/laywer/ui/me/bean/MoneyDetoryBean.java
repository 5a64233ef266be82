/*
 * Holds one parsed page of the coin log, made of paging counts and entries. Each entry keeps its
 * id, note, time, an int change type and the amount as text. Nothing is derived here.
 */
package com.garriro.laywer.ui.me.bean;

import java.util.List;

/**
 * Payload of WanService.meDestory: one page of the coin log.
 */
public class MoneyDetoryBean {

    private int count;
    private int page_count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int id;
        private String intro;
        private String create_time;
        /**
         * An int code, read as 0 when absent.
         */
        private int change_type;
        /**
         * Text, so totals need parsing first, and an absent value reads null.
         */
        private String change_money;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getChange_type() {
            return change_type;
        }

        public void setChange_type(int change_type) {
            this.change_type = change_type;
        }

        public String getChange_money() {
            return change_money;
        }

        public void setChange_money(String change_money) {
            this.change_money = change_money;
        }
    }
}
