/*
 * Holds one parsed page of bought items, made of paging counts and a list of entries. It is only
 * getters and setters, with nothing computed. Unset ints read 0, and unset strings and lists read
 * null.
 */
package com.garriro.laywer.ui.me.bean;

import java.util.List;

/**
 * Payload of WanService.buyVideo: one page of bought videos.
 */
public class BuyVideoBean {

    /**
     * count and page_count are plain ints apart from list, so an absent value reads 0 rather than
     * failing.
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
     * One bought item. id and article_id are separate ints, so code that opens an item must choose
     * the right one.
     */
    public static class ListBean {

        private int id;
        private int article_id;
        private String img;
        private String post_title;
        /**
         * Kept as text, so any arithmetic or comparison on the price needs parsing first, and a
         * missing value reads as null rather than 0.
         */
        private String price;
        private String nick_name;
        private String layer_type;
        /**
         * Null when absent, not an empty list, so check it before iterating.
         */
        private List<String> cats;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getArticle_id() {
            return article_id;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPost_title() {
            return post_title;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getLayer_type() {
            return layer_type;
        }

        public void setLayer_type(String layer_type) {
            this.layer_type = layer_type;
        }

        public List<String> getCats() {
            return cats;
        }

        public void setCats(List<String> cats) {
            this.cats = cats;
        }
    }
}
