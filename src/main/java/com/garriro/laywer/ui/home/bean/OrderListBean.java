/*
 * Holds one page of orders as plain fields: the header values count and page_count, and a list of
 * ListBean rows with one row per order. Nothing is computed, and each getter returns what its
 * setter last stored. A field that is never set keeps Java's default, which is 0 for ints and null
 * for Strings and lists.
 */
package com.garriro.laywer.ui.home.bean;

import java.util.List;

/**
 * Payload of WanService.orderList: one page of orders.
 */
public class OrderListBean {

    /**
     * count and page_count are stored as given. Nothing checks them against each other or against
     * the size of list, so a caller paging by page_count should not assume list.size() equals
     * count.
     */
    private int count;
    private int page_count;
    /**
     * Null until set. getList returns this same list object, not a copy, so a caller that adds or
     * removes rows changes what this bean holds.
     */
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

    /**
     * One order row. The money amounts are Strings, so any sum or comparison needs parsing first,
     * and a missing amount reads as null rather than zero.
     */
    public static class ListBean {

        private int id;
        /**
         * The date is held in three separate Strings, date, date_d and date_m. Nothing links them,
         * so setting one leaves the other two unchanged.
         */
        private String date;
        private String date_d;
        private String date_m;
        private String pay_money;
        private String total_money;
        private int type;
        private String type_name;
        private String cat;
        private String user_name;
        private String avatar;
        /**
         * status, type and is_comment are plain ints with no range check. An unexpected number is
         * kept as it is, and an absent one reads as 0.
         */
        private int status;
        private int is_comment;
        /**
         * layer_id and article_id read 0 when never set, which cannot be told apart from a stored
         * 0; accid reads null instead.
         */
        private int layer_id;
        private String accid;
        private int article_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate_d() {
            return date_d;
        }

        public void setDate_d(String date_d) {
            this.date_d = date_d;
        }

        public String getDate_m() {
            return date_m;
        }

        public void setDate_m(String date_m) {
            this.date_m = date_m;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getCat() {
            return cat;
        }

        public void setCat(String cat) {
            this.cat = cat;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public int getLayer_id() {
            return layer_id;
        }

        public void setLayer_id(int layer_id) {
            this.layer_id = layer_id;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public int getArticle_id() {
            return article_id;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }
    }
}
