package com.shopping.shenzhen;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.shopping.shenzhen";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pingou";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.3.1";
  public static final String CHANNEL = "apk.360.cn";
}
