/*
 * Declares the Retrofit suspend calls for the user account, cards, balances, tax data and phone
 * sign-in. Retrofit generates the implementation, and each call suspends until the response body
 * is converted to the declared type; a non-success HTTP status is thrown as an exception rather
 * than returned. Every call sends BM-Time and BM-Signature headers. Most calls also send a bearer
 * Authorization header, but signIn and getUserCardProcessors send none, and the phone sign-in pair
 * sends Session-Id instead. Relative paths resolve against the base URL of the Retrofit instance
 * that creates this interface.
 */
package com.sollezo.core.datasources

import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.db.entity.Success
import com.sollezo.core.models.BMCard
import com.sollezo.core.models.BMCardProcessor
import com.sollezo.core.models.BMTeamBalance
import com.sollezo.core.models.TaxDataResponse
import com.sollezo.core.models.UserTax
import com.sollezo.core.models.UserTaxResponse
import com.sollezo.core.models.UserTaxUpdate
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface SollezoCoreDataSource {

    /**
     * Posts with no body, so only the three headers carry data.
     */
    @POST("bm/headers")
    suspend fun getHeaders(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ): HeadersResponse


    @GET("user")
    suspend fun getUser(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Query("publicKey") publicKey: String
    ): BMUser

    /**
     * No bearer token is sent here; only the signed time headers and the request body identify the
     * caller.
     */
    @POST("user/login")
    suspend fun signIn(
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: SignInRequest
    ): BMUser

    @PATCH("user")
    suspend fun updateUser(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: UpdateUserRequest
    ): BMUser


    /**
     * Cards are selected by the publicKey query parameter, the same way getUser and
     * getUserBalances select their data.
     */
    @GET("user/cards")
    suspend fun getUserCards(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Query("publicKey") publicKey: String
    ): List<BMCard>

    /**
     * Sends neither Authorization nor publicKey, so the processor list cannot depend on a
     * particular user.
     */
    @GET("user/card/processors")
    suspend fun getUserCardProcessors(
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ): List<BMCardProcessor>

    /**
     * When teamId is left at its null default, Retrofit leaves out the teamID parameter entirely
     * and sends only publicKey.
     */
    @GET("user/balances")
    suspend fun getUserBalances(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Query("publicKey") publicKey: String,
        @Query("teamID") teamId: Int? = null,
    ): List<BMTeamBalance>

    @HTTP(method = "DELETE", path = "user", hasBody = true)
    suspend fun deleteUser(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body body: DeleteAccountRequest
    ): DeleteAccountResponse


    /**
     * Logout is also a DELETE with a body, and it reuses DeleteAccountRequest and
     * DeleteAccountResponse, so a change to either type affects both calls.
     */
    @HTTP(method = "DELETE", path = "user/logout", hasBody = true)
    suspend fun sessionOut(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: DeleteAccountRequest
    ): DeleteAccountResponse


    @POST("user/notification")
    suspend fun saveTokenFC(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: NotificationRequest
    ): Success


    /**
     * The response is a card list, the same type that getUserCards and deleteCard return.
     */
    @POST("user/card")
    suspend fun saveCard(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body body: SaveCardRequest
    ): List<BMCard>


    @HTTP(method = "POST", path = "user/card/delete", hasBody = true)
    suspend fun deleteCard(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body body: DeleteCardRequest
    ): List<BMCard>


    /**
     * Both publicKey and userID are required query parameters. userID is a non-null Int, so it is
     * always sent.
     */
    @GET("user/tax/all")
    suspend fun getUserTax(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Query("publicKey") publicKey: String,
        @Query("userID")
        userID: Int
    ): TaxDataResponse


    @POST("user/tax")
    suspend fun saveUserTax(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: UserTax
    ): UserTaxResponse

    /**
     * Updates use PATCH with UserTaxUpdate, while saveUserTax posts a UserTax; both return
     * UserTaxResponse.
     */
    @PATCH("user/tax")
    suspend fun updateUserTax(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: UserTaxUpdate
    ): UserTaxResponse


    /**
     * Identifies the caller by a Session-Id header instead of a bearer token, and returns only an
     * auth string.
     */
    @POST("user/phone/login")
    suspend fun signInPhone(
        @Header("Session-Id") sessionID: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body body: SignInRequestPhone
    ): AuthResponse


    /**
     * Takes the same Session-Id header as signInPhone, together with the code in
     * ValidateCodeRequest.
     */
    @POST("user/phone/auth")
    suspend fun validateCode(
        @Header("Session-Id") sessionID: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body body: ValidateCodeRequest
    ): ValidateCodeResponse

}
