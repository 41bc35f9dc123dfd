/*
 * Retrofit interface that fetches the user's store orders with a GET to orders.
 */
package com.sollezo.core.datasources

import retrofit2.http.GET
import retrofit2.http.Header

// DataSource for store orders operations
interface StoreOrdersDataSource {
    /**
     * Suspends until the response arrives; the caller supplies the Authorization, BM-Time and
     * BM-Signature values.
     */
    @GET("orders")
    suspend fun getUserStoreOrders(
        @Header("Authorization") bearer: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
    ): UserStoreOrdersResponse?
}
