/*
 * Holds one page result: two int totals and a list of ListBean entries, each with nested groups of
 * FondBean names. Every accessor stores or returns the field as given, with no checks and no
 * copies.
 */
package com.garriro.laywer.ui.home.bean;

import java.util.List;

/**
 * Payload of WanService.about: one page of the lawyers the user follows.
 */
public class AboutBean {

    /**
     * count and page_count are stored separately; nothing here derives one from the other or from
     * the size of list.
     */
    private int count;
    private int page_count;
    /**
     * Stays null until set, so callers that iterate it need a null check.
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
     * One entry; id and user_id are separate ints, and nothing here ties them together.
     */
    public static class ListBean {

        private int id;
        private int user_id;
        private String avatar;
        private String nick_name;
        private int limit_time;
        private String layer_type;
        private String city;
        private String company_name;
        /**
         * An int rather than a boolean, so the caller decides which values mean online.
         */
        private int is_online;
        /**
         * A list of lists in which the inner lists group FondBean names. The total number of names
         * is the sum of the inner sizes, e.g. [[a, b], [c]] gives 3 names in 2 groups.
         */
        private List<List<FondBean>> fond;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getLimit_time() {
            return limit_time;
        }

        public void setLimit_time(int limit_time) {
            this.limit_time = limit_time;
        }

        public String getLayer_type() {
            return layer_type;
        }

        public void setLayer_type(String layer_type) {
            this.layer_type = layer_type;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public int getIs_online() {
            return is_online;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public List<List<FondBean>> getFond() {
            return fond;
        }

        public void setFond(List<List<FondBean>> fond) {
            this.fond = fond;
        }

        /**
         * Carries only a name. It has the same shape as LaywerDetailBean.FondBean but is a
         * separate class, so a list of one cannot be assigned to the other.
         */
        public static class FondBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
