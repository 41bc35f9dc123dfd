/*
 * Builds a Koin module that wires one shared OkHttpClient into Retrofit services for several
 * backends. createOkHttpClient makes the client, and its interceptor from createHeaderInterceptor
 * adds version, app name, platform and language headers to every request. createWebService turns a
 * base URL into a typed Retrofit interface that parses JSON with lenient Gson. The two core
 * services choose a production or development URL from the DEVELOPMENT property, while the FAQ and
 * store services always use one fixed URL.
 */
package com.sollezo.core.di

import com.sollezo.core.datasources.SollezoCoreDataSource
import com.sollezo.core.datasources.SollezoCoreTicketDataSource
import com.sollezo.core.datasources.FAQDataSource
import com.sollezo.core.datasources.StoreOrdersDataSource
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Measured in seconds and used for both the read and the connect timeout.
 */
private const val TIMEOUT = 120L

private const val SOLLEZO_CORE_V3_DEV_API = "https://api.ticketing.example/dev-v3-core/"
private const val SOLLEZO_CORE_V3_API = "https://api.ticketing.example/v3-core/"
private const val SOLLEZO_TICKET_ONLINE_V3_DEV_API = "https://api.ticketing.example/dev-v3-ticket-online/"
private const val SOLLEZO_TICKET_ONLINE_V3_API = "https://api.ticketing.example/v3-ticket-online/"
private const val SOLLEZO_LEGAL_URL = "https://s3.amazonaws.com/example-bucket/legal/"
private const val SOLLEZO_STORE_API = "https://productsapi.ticketing.example/user/"

val remoteDataSourceModule = module {
    // Reads the Koin properties APP_NAME and APPLICATION_BUILD_CODE, and because this is a single,
    // every service below shares this one client.
    single<OkHttpClient> { createOkHttpClient(appName = getProperty("APP_NAME"), codeVersion = getProperty("APPLICATION_BUILD_CODE")) }
    // toBoolean is true only for "true" in any letter case, so any other DEVELOPMENT value selects
    // the production URL.
    single<SollezoCoreDataSource> {
        createWebService(
            okHttpClient = get(),
            url = if (!getProperty<String>("DEVELOPMENT").toBoolean()) {
                SOLLEZO_CORE_V3_API
            } else {
                SOLLEZO_CORE_V3_DEV_API
            }
        )
    }
    single<SollezoCoreTicketDataSource> {
        createWebService(
            okHttpClient = get(),
            url = if (!getProperty<String>("DEVELOPMENT").toBoolean()) {
                SOLLEZO_TICKET_ONLINE_V3_API
            } else {
                SOLLEZO_TICKET_ONLINE_V3_DEV_API
            }
        )
    }

    single<FAQDataSource> { createWebService(get(), SOLLEZO_LEGAL_URL) }

    single<StoreOrdersDataSource> { createWebService(get(), SOLLEZO_STORE_API) }
}

fun createHeaderInterceptor(appName: String, codeVersion: String): Interceptor {
    return Interceptor { chain ->
        val request = chain.request()
        // addHeader appends its value and leaves any header of the same name already on the
        // request in place.
        val newRequest = request.newBuilder()
            .addHeader("Bm-Version", codeVersion)
            .addHeader("Bm-App-Name", cleanAppName(appName))
            .addHeader("Bm-Platform", "android")
            .addHeader("Bm-Language", "es")
            .build()

        chain.proceed(newRequest)
    }
}

/**
 * The app name is cleaned here and cleaned again inside the interceptor; the second pass leaves
 * the lowercased, accent-free text unchanged.
 */
fun createOkHttpClient(appName: String, codeVersion: String): OkHttpClient {
    return OkHttpClient.Builder()
        .readTimeout(TIMEOUT, TimeUnit.SECONDS)
        .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        .addInterceptor(createHeaderInterceptor(cleanAppName(appName), codeVersion))
        .build()
}

/**
 * T must be reified so that T::class.java can be passed to Retrofit, which is why the function is
 * inline.
 */
inline fun <reified T> createWebService(okHttpClient: OkHttpClient, url: String): T {
    val retrofit = Retrofit.Builder()
        .baseUrl(backendUrl(url))
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .client(okHttpClient)
        .build()
    return retrofit.create(T::class.java)
}

/**
 * Only the five lowercase acute vowels are replaced after lowercasing, so "Música Café" becomes
 * "musica cafe" while letters such as ñ or ü stay as they are.
 */
fun cleanAppName(str: String): String {
    return str.lowercase()
        .replace("á", "a")
        .replace("é", "e")
        .replace("í", "i")
        .replace("ó", "o")
        .replace("ú", "u")
}
