/*
 * Holds what register or login returns: the session token and its refresh_token, the user's
 * numeric id and mobile, the avatar, and the acc_token, accid and acc_name values. Nothing is
 * checked or stored here; saving these values is left to callers.
 */
package com.garriro.laywer.ui.login.bean;

/**
 * Payload of register/login: the session tokens and the user's ids.
 */
public class RegisterBean {

    private String token;
    /**
     * user_id is the only int field; if the response omits it, the field stays 0.
     */
    private int user_id;
    private String refresh_token;
    private String mobile;
    private String avatar;
    /**
     * acc_token, accid and acc_name are kept apart from token and refresh_token, as strings
     * exactly as sent.
     */
    private String acc_token;
    private String accid;
    private String acc_name;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAcc_token() {
        return acc_token;
    }

    public void setAcc_token(String acc_token) {
        this.acc_token = acc_token;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getAcc_name() {
        return acc_name;
    }

    public void setAcc_name(String acc_name) {
        this.acc_name = acc_name;
    }
}
