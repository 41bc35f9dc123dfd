/*
 * Holds the constant keys for Koin properties, such as TEAM_ID and DEV, which the core module
 * reads. Some constants hold literal values instead of key names.
 */
package com.sollezo.core.di

object SollezoProperties {
    const val DEV = "DEVELOPMENT"
    const val APP_NAME = "APP_NAME"
    const val BM_VERSION = "100"
    const val BM_DEVICE = "android"
    const val BM_PATH = "false"
    const val APPLICATION_VERSION = "APPLICATION_VERSION"
    const val APPLICATION_BUILD_CODE = "APPLICATION_BUILD_CODE"
    const val TEAM_NAME = "TEAM_NAME"
    const val TEAM_ID = "TEAM_ID"
    const val DEFUALT_PHONE_COUNTRY_CODE = "DEFUALT_PHONE_COUNTRY_CODE"
    const val APPLICATION_ID = "APPLICATION_ID"
    const val STORE_ID = "STORE_ID"
}
