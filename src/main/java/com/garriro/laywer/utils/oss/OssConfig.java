/*
 * Holds the object-storage connection settings as interface constants, which are implicitly static
 * and final.
 */
package com.garriro.laywer.utils.oss;

public interface OssConfig {
    String ACCESS_ID = "";
    String ACCESS_KEY = "";
    String END_POINT = "";
    String BUCKET = "";
    String BASE_OSS_UPLOAD_URL = "";
}
