/*
 * Groups help questions under one category name, and each question holds a title and the link to
 * its answer page. The show flag is the only non-payload state, and it starts false.
 */
package com.garriro.laywer.ui.me.bean;

import java.util.List;

/**
 * One help category and its questions; show marks it expanded.
 */
public class HelpBean {

    private String cat_name;
    private List<ListBean> list;
    /**
     * Changes only through setShow, so toggling one category leaves the others as they were.
     */
    private boolean show;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public static class ListBean {

        private String post_title;
        /**
         * Kept as text and not checked here; a null value stays null.
         */
        private String h5_link;

        public String getPost_title() {
            return post_title;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public String getH5_link() {
            return h5_link;
        }

        public void setH5_link(String h5_link) {
            this.h5_link = h5_link;
        }
    }
}
