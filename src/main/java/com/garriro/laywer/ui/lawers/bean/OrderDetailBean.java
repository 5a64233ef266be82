/*
 * Holds one order's details as the server returns them: order number and pay time, the status and
 * is_comment codes, three money amounts, an avatar and names, province, city, company_name,
 * limit_time and type_name. It has only getters and setters; nothing is checked or derived, so
 * callers get back exactly what was set. The field names are the response keys as written, so
 * renaming one breaks the mapping.
 */
package com.garriro.laywer.ui.lawers.bean;

/**
 * Payload of WanService.orderDetail.
 */
public class OrderDetailBean {

    private String order_no;
    private String pay_time;
    /**
     * An int field that is never set stays 0, so a missing status, is_comment or limit_time can't
     * be told apart from a real 0. What each code means is decided by the screens that read it.
     */
    private int status;
    private int is_comment;
    private String acc_name;
    /**
     * The three amounts are kept as strings, not numbers, and are shown as sent. No relation
     * between total, coupon and pay money is computed or enforced here, so any sum must parse them
     * first and handle null.
     */
    private String total_money;
    private String coupon_money;
    private String pay_money;
    private String avatar;
    /**
     * String fields left unset are null, so views that show layer_name, province or city must cope
     * with null.
     */
    private String layer_name;
    private String layer_type;
    private String province;
    private String city;
    private String company_name;
    private int limit_time;
    private String type_name;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public String getAcc_name() {
        return acc_name;
    }

    public void setAcc_name(String acc_name) {
        this.acc_name = acc_name;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLayer_name() {
        return layer_name;
    }

    public void setLayer_name(String layer_name) {
        this.layer_name = layer_name;
    }

    public String getLayer_type() {
        return layer_type;
    }

    public void setLayer_type(String layer_type) {
        this.layer_type = layer_type;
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

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
