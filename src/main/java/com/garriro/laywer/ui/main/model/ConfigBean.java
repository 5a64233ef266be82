/*
 * Holds two URL strings, one for registration and one named private, as public fields that can
 * also be read and set through plain getters and setters.
 */
package com.garriro.laywer.ui.main.model;

public class ConfigBean {
    public String register_url;
    public String private_url;

    public String getRegister_url() {
        return register_url;
    }

    public void setRegister_url(String register_url) {
        this.register_url = register_url;
    }

    public String getPrivate_url() {
        return private_url;
    }

    public void setPrivate_url(String private_url) {
        this.private_url = private_url;
    }
}
