package com.garriro.laywer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garriro.laywer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.0正式版";
  // Fields from build type: release
  public static final String BUILD_DATE = "2020-1-19 13:36:15";
  public static final String GIT_REVISION = "cdc4805";
}
