package com.dalnevik.scentlife;

/**
 * <p>
 *     Automatically generated
 * </p>
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalnevik.scentlife";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "1.3.1";
}
