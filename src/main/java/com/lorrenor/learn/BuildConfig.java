package com.lorrenor.learn;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.lorrenor.learn";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "huawei";
    public static final int VERSION_CODE = 30;
    public static final String VERSION_NAME = "2.6.0";
}
