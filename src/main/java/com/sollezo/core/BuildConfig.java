package com.sollezo.core;

public final class BuildConfig {
    public static final String BM_QUEUE_CUSTOMER_ID = "sollezo";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.sollezo.core";
}
