package com.sollezo.core.di

/**
 * The setting "prilero.backend" (a JVM system property such as http://127.0.0.1:8080, read when a
 * client or service is built) points every backend URL of the app at one server, under the URL's
 * host: https://host/path becomes <backend>/host/path. Without it, URLs stay as the code gives them.
 */
fun backendUrl(url: String): String {
    val backend = System.getProperty("prilero.backend") ?: return url
    return url.replaceFirst(Regex("^https?://([^/]+)/?"), "$backend/$1/")
}
