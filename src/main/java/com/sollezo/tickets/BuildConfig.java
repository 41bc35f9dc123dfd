package com.sollezo.tickets;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.sollezo.tickets";
  public static final String BUILD_TYPE = "release";
  public static final String CYBERSOURCE_ENVIRONMENT = "PRODUCTION";
}
