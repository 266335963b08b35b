package com.briravel.yxsi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * The permission name starts with the pay flavor's application ID.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.briravel.yxsi.pay.permission.JPUSH_MESSAGE";
  }
}
