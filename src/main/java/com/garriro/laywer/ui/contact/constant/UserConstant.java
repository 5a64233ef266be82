/*
 * Integer keys naming user profile fields, numbered 1 through 7 with a distinct value for each
 * field.
 */
package com.garriro.laywer.ui.contact.constant;

public class UserConstant {
    public static final int KEY_NICKNAME = 1;
    public static final int KEY_GENDER =  2;
    public static final int KEY_BIRTH =  3;
    public static final int KEY_PHONE = 4;
    public static final int KEY_EMAIL = 5;
    public static final int KEY_SIGNATURE = 6;
    public static final int KEY_ALIAS = 7;

}
