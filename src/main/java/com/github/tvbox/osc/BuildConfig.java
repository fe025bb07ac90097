package com.github.tvbox.osc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.amtv.amtv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "爱慕tv";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.2.2";
}
