/*
 * Declares the Retrofit suspend calls for ticket purchases: listing, linking seats, changing
 * owner, transfers, per-seat ranking data, orders, queue session removal and Google Wallet tokens.
 * Retrofit builds the implementation, and each call returns the converted response body or throws
 * on failure. Every call sends a bearer Authorization header together with BM-Time and
 * BM-Signature. User-scoped reads pass publicKey as a query parameter, while writes carry their
 * data in a request body.
 */
package com.sollezo.core.datasources

import com.sollezo.core.db.entity.Success
import com.sollezo.core.models.UserOrders
import com.sollezo.core.models.UserPurchase
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SollezoCoreTicketDataSource {

    @GET("purchases")
    suspend fun getUserPurchases(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Query("publicKey") publicKey: String
    ): List<UserPurchase>


    /**
     * Returns a LinkPurchasesResponse rather than a plain Success, unlike changeTicketOwner and
     * the transfer calls.
     */
    @POST("link/purchase/seat")
    suspend fun linkPurchase(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: LinkPurchaseRequest
    ): LinkPurchasesResponse

    @POST("change/owner")
    suspend fun changeTicketOwner(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: ChangeTicketOwnerRequest
    ): Success


    /**
     * The request body is typed TransferTicketResponse; only a Success comes back.
     */
    @POST("transfer")
    suspend fun transferTicket(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body body: TransferTicketResponse
    ): Success

    @HTTP(method = "DELETE", path = "transfer", hasBody = true)
    suspend fun deletetransfer(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: DeleteTransferTicketResponse
    ): Success


    /**
     * Retrofit matches parameters by annotation, not by position, so listing the headers last
     * changes nothing in the request. The call is scoped to one seat of one purchase.
     */
    @GET("ranking/access/one")
    suspend fun getRankingAccess(
        @Header("Authorization") bearerToken: String,
        @Query("publicKey") publicKey: String,
        @Query("purchaseID") purchaseID: Int,
        @Query("seatID") seatID: Int,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ): RankingAttendanceResponse

    /**
     * Same parameters and scoping as getRankingAccess, but it reads the stars ranking instead.
     */
    @GET("ranking/stars/one")
    suspend fun getRankingStars(
        @Header("Authorization") bearerToken: String,
        @Query("publicKey") publicKey: String,
        @Query("purchaseID") purchaseID: Int,
        @Query("seatID") seatID: Int,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ): RankingStarsResponse


    /**
     * Besides publicKey, it sends path, device, version and an integer tmstp as query parameters
     * with every orders request.
     */
    @GET("orders")
    suspend fun getOrdersUser(
        @Header("Authorization") bearerToken: String,
        @Query("publicKey") publicKey: String,
        @Query("path") path: String,
        @Query("device") device: String,
        @Query("version") version: String,
        @Query("tmstp") tmstp: Int,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ): List<UserOrders>


    /**
     * Posts a RemoveQueueItSessionRequest and returns a typed response rather than a plain
     * Success.
     */
    @POST("queue/item")
    suspend fun removeQueueItSession(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: RemoveQueueItSessionRequest
    ): RemoveQueueItSessionResponse


    /**
     * A POST with a RequestGoogleWalletTokenBody that returns a GoogleWalletToken.
     */
    @POST("wallet/google")
    suspend fun getGoogleWalletToken(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: RequestGoogleWalletTokenBody
    ): GoogleWalletToken


}
