package com.gardarel.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gardarel.js";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 31904;
  public static final String VERSION_NAME = "3.19.4";
}
