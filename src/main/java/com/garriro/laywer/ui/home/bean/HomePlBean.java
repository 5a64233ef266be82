/*
 * Two levels of plain holders: ListBean entries, each carrying a list of ChildInfoBean entries.
 * The accessors store or return fields unchanged.
 */
package com.garriro.laywer.ui.home.bean;

import java.util.List;

/**
 * Payload of WanService.articleDetailPing: comments with their replies.
 */
public class HomePlBean {

    /**
     * Null until set, so callers must handle a null list separately from an empty one.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Spelled avater, unlike the avatar fields in the other beans, and its accessors keep that
         * spelling.
         */
        private String avater;
        private String full_name;
        private String content;
        /**
         * A string as received; nothing here parses or orders it.
         */
        private String date;
        /**
         * Nothing links is_like and like_count: setIs_like(1) leaves like_count at, say, 4 until
         * setLike_count is called.
         */
        private int is_like;
        private int like_count;
        /**
         * Nesting stops here: ChildInfoBean has only full_name and content, with no date, likes or
         * list of its own.
         */
        private List<ChildInfoBean> child_info;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public List<ChildInfoBean> getChild_info() {
            return child_info;
        }

        public void setChild_info(List<ChildInfoBean> child_info) {
            this.child_info = child_info;
        }

        /**
         * A reply carries only a name and text.
         */
        public static class ChildInfoBean {

            private String full_name;
            private String content;

            public String getFull_name() {
                return full_name;
            }

            public void setFull_name(String full_name) {
                this.full_name = full_name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
