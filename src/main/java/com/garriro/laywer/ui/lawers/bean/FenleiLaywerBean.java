/*
 * Holds three separate lists, one per category level, each of its own nested type with an int id
 * and a String name. The three nested types have identical fields but are distinct classes, so an
 * item from one list cannot be used where another level's type is expected without copying. No
 * link between the levels is stored, so nothing records which first-level item a second-level item
 * belongs to.
 */
package com.garriro.laywer.ui.lawers.bean;

import java.util.List;

/**
 * Payload of the category lookups: the three category levels.
 */
public class FenleiLaywerBean {

    /**
     * Each list is null until set and is returned as the same object, so a caller that filters a
     * list in place changes this bean.
     */
    private List<FirstCatListBean> first_cat_list;
    private List<SecondCatListBean> second_cat_list;
    private List<ThirdCatListBean> third_cat_list;

    public List<FirstCatListBean> getFirst_cat_list() {
        return first_cat_list;
    }

    public void setFirst_cat_list(List<FirstCatListBean> first_cat_list) {
        this.first_cat_list = first_cat_list;
    }

    public List<SecondCatListBean> getSecond_cat_list() {
        return second_cat_list;
    }

    public void setSecond_cat_list(List<SecondCatListBean> second_cat_list) {
        this.second_cat_list = second_cat_list;
    }

    public List<ThirdCatListBean> getThird_cat_list() {
        return third_cat_list;
    }

    public void setThird_cat_list(List<ThirdCatListBean> third_cat_list) {
        this.third_cat_list = third_cat_list;
    }

    public static class FirstCatListBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class SecondCatListBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Like the other two levels, it reads id 0 and name null when unset.
     */
    public static class ThirdCatListBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
