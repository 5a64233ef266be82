/*
 * Stand-in for NetEase NIM UIKit's UserInfoHelper (stubs/): no IM profiles are held here, so an
 * account's display name is the account itself.
 */
package com.netease.nim.uikit.business.uinfo;

public class UserInfoHelper {
    public static String getUserDisplayName(String account) {
        return account;
    }
}
