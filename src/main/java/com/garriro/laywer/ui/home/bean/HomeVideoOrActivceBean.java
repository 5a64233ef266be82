/*
 * Holds one page result: two int totals and a list of ListBean entries. Its setters store the
 * given values and references with no checks or copies.
 */
package com.garriro.laywer.ui.home.bean;

import java.util.List;

/**
 * Payload of WanService.laywersList: one page of a lawyer's articles or videos.
 */
public class HomeVideoOrActivceBean {

    /**
     * count and page_count are separate values; nothing here computes one from the other or checks
     * the size of list against them.
     */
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

    /**
     * One entry; the counters are ints, while time and price stay strings.
     */
    public static class ListBean {

        private int id;
        private String post_title;
        private String nick_name;
        private String img;
        private String avatar;
        /**
         * post_like and comment_count are plain ints with no lower bound enforced, so a negative
         * value passes through.
         */
        private int post_like;
        private int comment_count;
        /**
         * Kept as text; this bean does not parse or compare it.
         */
        private String time;
        /**
         * A String, so any arithmetic or sorting by price needs parsing first. The same holds in
         * HomeZxunBean and in both service classes of LaywerDetailBean.
         */
        private String price;
        /**
         * A list of plain strings that stays null until set.
         */
        private List<String> cats;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPost_title() {
            return post_title;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getPost_like() {
            return post_like;
        }

        public void setPost_like(int post_like) {
            this.post_like = post_like;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<String> getCats() {
            return cats;
        }

        public void setCats(List<String> cats) {
            this.cats = cats;
        }
    }
}
