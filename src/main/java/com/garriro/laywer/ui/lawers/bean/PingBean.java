/*
 * Holds one page of comment rows plus counters. total_like_count, total_comment_count, page_count
 * and count are plain ints kept as sent, and list holds the rows of this page as ListBean items.
 * Nothing is computed: the list size is not checked against count, and unset ints are 0.
 */
package com.garriro.laywer.ui.lawers.bean;

import java.util.List;

/**
 * Payload of WanService.pingList: one page of comments or reviews.
 */
public class PingBean {

    private int total_like_count;
    private int total_comment_count;
    private int page_count;
    private int count;
    /**
     * This is null when the response carried no list, since nothing here creates one, so callers
     * must check it before iterating.
     */
    private List<ListBean> list;

    public int getTotal_like_count() {
        return total_like_count;
    }

    public void setTotal_like_count(int total_like_count) {
        this.total_like_count = total_like_count;
    }

    public int getTotal_comment_count() {
        return total_comment_count;
    }

    public void setTotal_comment_count(int total_comment_count) {
        this.total_comment_count = total_comment_count;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One comment row: its author (user_id, full_name, avater), its date as text, its content, its
     * like_count and is_like, and a level string.
     */
    public static class ListBean {

        private int id;
        private int user_id;
        /**
         * The spelling avater is the key's name as read, so renaming the field to avatar would
         * stop it being filled.
         */
        private String avater;
        private String full_name;
        private String date;
        private String content;
        private int like_count;
        /**
         * is_like is an int rather than a boolean, so readers compare it to a number; which value
         * means liked is not defined here.
         */
        private int is_like;
        private String level;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getAvater() {
            return avater;
        }

        public void setAvater(String avater) {
            this.avater = avater;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
