/*
 * Holds nine values: province and city strings, a limit_begin/limit_end int pair, sex, is_online,
 * longitude, latitude and advice_type. The constructor sets all nine together, and each one has a
 * plain getter and setter. Nothing is checked, so null strings and any ints pass through
 * unchanged.
 */
package com.garriro.network.utils;

public class DialogBean {
    private String province;
    private String city;
    /**
     * No ordering between limit_begin and limit_end is enforced here.
     */
    private int limit_begin;
    private int limit_end;
    private int sex;
    /**
     * Stored as an int, not a boolean; this class assigns no meaning to its values.
     */
    private int is_online;
    private double longitude;
    private double latitude;
    private int advice_type;

    /**
     * longitude comes before latitude and both are doubles, so swapped arguments still compile.
     * Callers must keep this order.
     */
    public DialogBean(String province, String city, int limit_begin, int limit_end, int sex, int is_online, double longitude, double latitude, int advice_type) {
        this.province = province;
        this.city = city;
        this.limit_begin = limit_begin;
        this.limit_end = limit_end;
        this.sex = sex;
        this.is_online = is_online;
        this.longitude = longitude;
        this.latitude = latitude;
        this.advice_type = advice_type;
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

    public int getLimit_begin() {
        return limit_begin;
    }

    public void setLimit_begin(int limit_begin) {
        this.limit_begin = limit_begin;
    }

    public int getLimit_end() {
        return limit_end;
    }

    public void setLimit_end(int limit_end) {
        this.limit_end = limit_end;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getAdvice_type() {
        return advice_type;
    }

    public void setAdvice_type(int advice_type) {
        this.advice_type = advice_type;
    }
}
