/*
 * Holds one parsed page of collected items, made of paging counts and a list of entries. It is
 * only getters and setters. Unset ints read 0, and unset strings and lists read null.
 */
package com.garriro.laywer.ui.me.bean;

import java.util.List;

/**
 * Payload of WanService.collect: one page of collected articles or videos.
 */
public class CollectBean {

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
     * Unlike BuyVideoBean.ListBean, these entries have no price or article_id, and the image is
     * called thumbnail, so code that shows both kinds must read different getters.
     */
    public static class ListBean {

        private int id;
        private String thumbnail;
        private String title;
        private String nick_name;
        private String layer_type;
        /**
         * Null when the payload has none; check it before iterating.
         */
        private List<String> cats;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
