/*
 * Compile-time constants for this library's build: package id, release build type, empty flavor,
 * version code and name, and a false debug flag.
 */
package com.gavin.permission;

public final class AppBuildInfo {
  public static final String applicationId = "com.gavin.permission";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 4;
  public static final String versionName = "2.1.1";
  @Deprecated
  public static final String libraryPackageName = "com.gavin.permission";
  public static final boolean debug = false;
}
