/*
 * Holds one page of results: count and page_count as ints, and a list of ListBean rows. Each row
 * carries profile text, an online value, coordinates and a nested fond structure. No values are
 * derived, each getter returns what its setter stored, and unset fields read 0 or null.
 */
package com.garriro.laywer.ui.lawers.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload of WanService.laywerList: one page of lawyers.
 */
public class LaywerListBean {

    private int count;
    private int page_count;
    /**
     * Returned as the same list object, not a copy, and null when never set.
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

    public static class ListBean {

        private int id;
        private String user_name;
        private String avatar;
        private String layer_type;
        private String company_name;
        private int limit_time;
        /**
         * An int, so any number is kept as given, and an absent value reads 0.
         */
        private int is_online;
        /**
         * An ArrayList of ArrayLists of this class's own FondBean, so setFond accepts only
         * ArrayList and not other List types. A name sits two indexes deep:
         * fond.get(1).get(0).getName() is the first name in the second group.
         */
        private ArrayList<ArrayList<FondBean>> fond;
        /**
         * Coordinates are Strings. LaywerMapLatBean holds the same pair as Strings, so the values
         * can be copied across without parsing.
         */
        private String longitude;
        private String latitude;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getLayer_type() {
            return layer_type;
        }

        public void setLayer_type(String layer_type) {
            this.layer_type = layer_type;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public int getLimit_time() {
            return limit_time;
        }

        public void setLimit_time(int limit_time) {
            this.limit_time = limit_time;
        }

        public int getIs_online() {
            return is_online;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public ArrayList<ArrayList<FondBean>> getFond() {
            return fond;
        }

        public void setFond(ArrayList<ArrayList<FondBean>> fond) {
            this.fond = fond;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        /**
         * Holds only a name, unlike UserInfoBean.FondBean, which also has an id.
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
