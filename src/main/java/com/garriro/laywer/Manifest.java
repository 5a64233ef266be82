/*
 * Holds the app-defined permission names as string constants, each prefixed with the application
 * package so they stay distinct from other apps' permissions.
 */
package com.garriro.laywer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.garriro.laywer.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.garriro.laywer.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.garriro.laywer.permission.MIPUSH_RECEIVE";
    public static final String RECEIVE_MSG = "com.garriro.laywer.permission.RECEIVE_MSG";
  }
}
