/*
 * Returns the part of an object key after its last slash, so "a/b/c.mp3" gives "c.mp3". A null or
 * empty key gives an empty string, and a key with no slash gives null.
 */
package com.garriro.laywer.utils.oss;

import android.text.TextUtils;

/**
 * Description:  oss util
 */
public class Utils {

    /**
     * 获取文件名
     */
    public static String getFileName(String objectKey) {
        String fileName = "";
        if (TextUtils.isEmpty(objectKey)) {
            return fileName;
        }
        int index = objectKey.lastIndexOf("/");
        if (index == -1) {
            return null;
        }
        fileName = objectKey.substring(index + 1);
        return fileName;
    }


}
