/*
 * Holds a single object made of scalar fields plus four lists: grouped names, time ranges and two
 * kinds of service entries. The setters store values and list references as given, with no checks.
 * Each nested class is a plain holder of the same kind.
 */
package com.garriro.laywer.ui.home.bean;

import java.util.List;

/**
 * Payload of WanService.laywerDetail: a lawyer's profile, hours and services.
 */
public class LaywerDetailBean {

    /**
     * id is an int, while LawerPageAdapter takes user_id as a String, so this id needs a
     * conversion if it is used there.
     */
    private int id;
    private String user_name;
    private String avatar;
    /**
     * A plain int; nothing here checks its range.
     */
    private int age;
    /**
     * province, city and area are separate strings; joining them for display is left to the
     * caller.
     */
    private String province;
    private String city;
    private String area;
    private String company_name;
    /**
     * An int with no unit or range checked here.
     */
    private int limit_time;
    private String layer_type;
    /**
     * service_num is an int but comment_level is a String, so comparing or sorting by
     * comment_level needs parsing first.
     */
    private int service_num;
    private String comment_level;
    /**
     * attention_num and is_attention are set independently: setIs_attention(1) leaves
     * attention_num at, say, 12 until setAttention_num is called.
     */
    private int attention_num;
    private String introduce;
    private int is_attention;
    /**
     * Nested like AboutBean.ListBean.fond, with inner lists grouping names, e.g. [[a], [b, c]]
     * holds 3 names in 2 groups. The element type is this file's own FondBean.
     */
    private List<List<FondBean>> fond;
    /**
     * Each TimesBean is a pair of strings; nothing here orders the list or checks for overlaps.
     */
    private List<TimesBean> times;
    /**
     * service and book_service use different classes. Only ServiceBean has the click flag, so
     * copying an entry from one list to the other loses that flag or leaves it at false.
     */
    private List<ServiceBean> service;
    private List<Book_serviceBean> book_service;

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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public String getLayer_type() {
        return layer_type;
    }

    public void setLayer_type(String layer_type) {
        this.layer_type = layer_type;
    }

    public int getService_num() {
        return service_num;
    }

    public void setService_num(int service_num) {
        this.service_num = service_num;
    }

    public String getComment_level() {
        return comment_level;
    }

    public void setComment_level(String comment_level) {
        this.comment_level = comment_level;
    }

    public int getAttention_num() {
        return attention_num;
    }

    public void setAttention_num(int attention_num) {
        this.attention_num = attention_num;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public List<List<FondBean>> getFond() {
        return fond;
    }

    public void setFond(List<List<FondBean>> fond) {
        this.fond = fond;
    }

    public List<TimesBean> getTimes() {
        return times;
    }

    public void setTimes(List<TimesBean> times) {
        this.times = times;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    public void setService(List<ServiceBean> service) {
        this.service = service;
    }

    public List<Book_serviceBean> getBook_service() {
        return book_service;
    }

    public void setBook_service(List<Book_serviceBean> book_service) {
        this.book_service = book_service;
    }

    /**
     * Same shape as AboutBean.ListBean.FondBean but a distinct type, so a list of one cannot be
     * assigned to the other.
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

    /**
     * Both times are strings; nothing checks that begin_time comes before end_time or that either
     * one parses.
     */
    public static class TimesBean {

        private String begin_time;
        private String end_time;

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }

    public static class ServiceBean {

        private String price;
        private int type;
        private String time;
        private String name;
        /**
         * The only boolean in this file and the one field that Book_serviceBean lacks; it stays
         * false until setClick(true) is called.
         */
        private boolean click;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }

    /**
     * Has ServiceBean's price, type, time and name, but no click.
     */
    public static class Book_serviceBean {

        private String price;
        private int type;
        private String time;
        private String name;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
