package com.melvozo.tool;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wink.xiufupddlm";
  public static final String BUILD_TYPE = "release";
  public static final String APP_NAME = "wink照片修复";
  public static final Boolean ENVIRONMENT = true;
  public static final String COMPANY="示例科技";
  public static final String FLAVOR = "ApkBuild";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1";
}
