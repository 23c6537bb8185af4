package com.zenmelin.apisdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zenmelin.apisdk";
  @Deprecated
  public static final String APPLICATION_ID = "com.zenmelin.apisdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String PROPERTY_FILE = "config.properties";
  public static final String PROPERTY_KEY = "testing";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.3";
}
