/*
 * Holds a single list of ListBean entries whose accessors store or return each field unchanged.
 */
package com.garriro.laywer.ui.home.bean;

import java.util.List;

/**
 * Payload of WanService.videoList: one page of articles or videos.
 */
public class HomeZxunBean {

    /**
     * Unlike HomeVideoOrActivceBean, this payload has no count or page_count, so nothing here says
     * how many pages exist.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Shares id, img, post_title, nick_name, price and cats with HomeVideoOrActivceBean.ListBean
     * but is a separate class, so a list of one cannot be passed where the other is expected.
     */
    public static class ListBean {

        private int id;
        private String img;
        private String post_title;
        private String nick_name;
        private String layer_type;
        /**
         * A String, with no parsing here.
         */
        private String price;
        private List<String> cats;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
