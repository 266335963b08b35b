package com.briravel.yxsi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean JpushDebug = false;
  public static final String APPLICATION_ID = "com.briravel.yxsi.pay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pay";
  public static final String APPTYPE = "SB";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "1.1.8";
  public static final String UNION_PAY_ENV_MODE = "00";
}
