/*
 * Starts Koin for an Android app. It joins the caller's Koin modules, the core modules and each
 * BMModule's module into one list. It then merges every module's properties with app-level
 * settings into one map and passes the app as context. Koin allows one start per process, so call
 * this once.
 */
package com.sollezo.core.lifecycle

import android.app.Application
import com.sollezo.core.di.sollezoCoreModules
import com.sollezo.core.di.cleanAppName
import com.sollezo.core.models.BMModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

fun Application.startSollezo(
    teamID: Int? = null,
    teamName: String = "Sollezo",
    isDevelopment: Boolean = false,
    defaultPhoneCountryCode: String = "52",
    applicationId: String = "com.prilero.prilero",
    applicationBuildCode: String? = null,
    applicationVersion: String? = null,
    appName: String? = null,
    koinModules: List<Module> = listOf(),
    sollezoModules: List<BMModule>
) {
    val modules = koinModules + sollezoCoreModules + sollezoModules.map { it.module }

    // putAll overwrites on a shared key, so a later module's value wins. The fixed keys below then
    // overwrite any module value.
    val gmProps = sollezoModules.map { it.props }.fold(mutableMapOf<String, Any>()) { a, b ->
        a.putAll(b)
        a
    }
    // Stored as a string: isDevelopment = false gives "false".
    gmProps["DEVELOPMENT"] = "$isDevelopment"
    gmProps["TEAM_NAME"] = teamName
    gmProps["DEFUALT_PHONE_COUNTRY_CODE"] = defaultPhoneCountryCode
    gmProps["APPLICATION_ID"] = applicationId

    // Optional settings are added only when given, so an absent one leaves its key unset instead
    // of holding null.
    if (teamID != null) {
        gmProps["TEAM_ID"] = "$teamID"
    }

    if (applicationBuildCode != null) {
        gmProps["APPLICATION_BUILD_CODE"] = applicationBuildCode
    }

    if (applicationVersion != null) {
        gmProps["APPLICATION_VERSION"] = applicationVersion
    }

    if (appName != null) {
        gmProps["APP_NAME"] = cleanAppName(appName)
    }

    startKoin {
        androidContext(this@startSollezo)
        properties(gmProps)
        modules(modules)
    }
}
