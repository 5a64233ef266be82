/*
 * Stores one profile as flat fields plus four nested types: FondBean for an id with a name,
 * TimesBean for a begin/end pair, ServiceBean for a type with price and time, and BooksBean for a
 * type with price. There is no logic. Lists are returned as the same objects rather than copies,
 * and unset fields stay 0 or null.
 */
package com.garriro.laywer.ui.home.bean;

import java.util.List;

/**
 * Payload of WanService.userInfo: the signed-in lawyer's profile, hours and prices.
 */
public class UserInfoBean {

    private String user_name;
    private String tel;
    private String email;
    /**
     * limit_time, layer_id and status are ints with no unit or range kept here, and an absent
     * value reads as 0.
     */
    private int limit_time;
    private int layer_id;
    private int status;
    /**
     * Coordinates are Strings, so they must be parsed to numbers before use. Null or non-numeric
     * text only shows up at that point.
     */
    private String longitude;
    private String latitude;
    private String province;
    private String city;
    private String area;
    private String company_name;
    private String introduce;
    private String layer_type;
    /**
     * card_front and card_back are two independent Strings. The class does not require either of
     * them to be set.
     */
    private String card_front;
    private String card_back;
    /**
     * A list of Strings that may be null or empty; its entries are stored without checks.
     */
    private List<String> certificate;
    /**
     * A list of lists. The outer list holds groups, and each group is its own list of FondBean, so
     * reading a name takes two indexes: fond.get(0).get(1).getName() is the second entry of the
     * first group. Either level may be null or empty.
     */
    private List<List<FondBean>> fond;
    private List<TimesBean> times;
    private List<ServiceBean> service;
    private List<BooksBean> books;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(int limit_time) {
        this.limit_time = limit_time;
    }

    public int getLayer_id() {
        return layer_id;
    }

    public void setLayer_id(int layer_id) {
        this.layer_id = layer_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLayer_type() {
        return layer_type;
    }

    public void setLayer_type(String layer_type) {
        this.layer_type = layer_type;
    }

    public String getCard_front() {
        return card_front;
    }

    public void setCard_front(String card_front) {
        this.card_front = card_front;
    }

    public String getCard_back() {
        return card_back;
    }

    public void setCard_back(String card_back) {
        this.card_back = card_back;
    }

    public List<String> getCertificate() {
        return certificate;
    }

    public void setCertificate(List<String> certificate) {
        this.certificate = certificate;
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

    public List<BooksBean> getBooks() {
        return books;
    }

    public void setBooks(List<BooksBean> books) {
        this.books = books;
    }

    /**
     * Pairs an int id with a name. LaywerListBean.ListBean has its own FondBean with only a name;
     * it is a separate type, so imports must pick the right one.
     */
    public static class FondBean {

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

    public static class TimesBean {

        /**
         * Both ends are Strings with no format or order check, so a begin_time later than end_time
         * is stored as given.
         */
        private String begin_time;
        private String end_time;

        /**
         * Declaring this constructor removes Java's implicit no-argument constructor. new
         * TimesBean() does not compile, and reflective creation through a no-argument constructor,
         * such as the newInstance call in BaseMapActivity, fails for this type.
         */
        public TimesBean(String begin_time, String end_time) {
            this.begin_time = begin_time;
            this.end_time = end_time;
        }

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

    /**
     * ServiceBean and BooksBean both tie a price String to an int type, and ServiceBean adds a
     * time String. Nothing stops two entries in one list from sharing a type.
     */
    public static class ServiceBean {

        private int type;
        private String price;
        private String time;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class BooksBean {

        private int type;
        private String price;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
