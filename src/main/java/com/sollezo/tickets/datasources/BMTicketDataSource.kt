/*
 * Declares the ticket-online HTTP contract that Retrofit turns into a client at run time, together
 * with the base URLs and version values it is built with. Every method is a suspend call, so it
 * must run in a coroutine, and a non-2xx answer surfaces as Retrofit's HttpException rather than
 * as a returned value. Signing headers and the bearer token are plain arguments, so callers supply
 * them on each call instead of through an interceptor. Bodies and answers are the model and
 * repository types imported above, converted by whatever converter the Retrofit instance was
 * given.
 */
package com.sollezo.tickets.datasources

import com.sollezo.core.db.entity.Success
import com.sollezo.core.models.EventRequestAccessResponse
import com.sollezo.core.models.EventResponse
import com.sollezo.tickets.models.BMEventsPathRequest
import com.sollezo.tickets.models.BMEventsPathResponse
import com.sollezo.tickets.models.BMHomeEventsResponse
import com.sollezo.tickets.models.BMHomeV2EventsResponse
import com.sollezo.tickets.models.BMOpenpayStatus
import com.sollezo.tickets.models.BMOperationStatus
import com.sollezo.tickets.models.BMSearchResponse
import com.sollezo.tickets.models.BMSection
import com.sollezo.tickets.models.BMSectionV2
import com.sollezo.tickets.models.BMTeamPathResponse
import com.sollezo.tickets.models.BMVenue
import com.sollezo.tickets.models.KreditoOrder
import com.sollezo.tickets.models.PreSaleTicket
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse
import com.sollezo.tickets.models.Reservation
import com.sollezo.tickets.repositories.CreateReservationBody
import com.sollezo.tickets.repositories.CreditCodeResponse
import com.sollezo.tickets.repositories.DeleteReservationBody
import com.sollezo.tickets.repositories.EventRequestAccessBody
import com.sollezo.tickets.repositories.FiservStatusResponse
import com.sollezo.tickets.repositories.MercadopagoStatusResponse
import com.sollezo.tickets.repositories.PayPalPlusExecuteBody
import com.sollezo.tickets.repositories.VisaChallengeValidationBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Production base URL; it ends in a slash so Retrofit resolves relative routes such as "home"
 * beneath the last segment instead of replacing it.
 */
const val SOLLEZO_TICKET_API = "https://api.ticketing.example/v3-ticket-online/"
/**
 * Same layout as SOLLEZO_TICKET_API under another prefix; the one handed to the Retrofit builder
 * decides the backend for every call.
 */
const val SOLLEZO_TICKET_DEV_API = "https://api.ticketing.example/dev-v3-ticket-online/"
const val API_VERSION = "v3"
/**
 * Default for the "version" query on getHomeEventsV2, getEventByUrl and getEventById; getByPath
 * and getArtistByPath have no default and must be given one.
 */
const val API_PARAM_VERSION = "184"

/**
 * Retrofit service for the ticket-online API: home, search, events, teams, venues, sections,
 * reservations, purchases and pre-sale. Every call but the first sends BM-Time and BM-Signature;
 * the calls on behalf of a user add Authorization. Paths, team paths and event paths travel as
 * query values, since they may hold slashes.
 */
interface BMTicketDataSource {

    /**
     * Plain GET with no arguments, answered with the BMHomeEventsResponse model, which is distinct
     * from the home/v2 answer.
     */
    @GET("home")
    suspend fun getHomeEvents(): BMHomeEventsResponse

    /**
     * version comes first but has a default, so callers pass the headers by name, e.g.
     * getHomeEventsV2(key1 = t, bmsignature = s), which sends version=184.
     */
    @GET("home/v2")
    suspend fun getHomeEventsV2(
        @Query("version") version: String = API_PARAM_VERSION,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String
    ): BMHomeV2EventsResponse

    /**
     * Retrofit URL-encodes query into ?query=..., so spaces and accents need no escaping by the
     * caller.
     */
    @GET("search")
    suspend fun searchByQuery(
        @Query("query") query: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String
    ): BMSearchResponse

    /**
     * Unlike the GET lookups this one posts a BMEventsPathRequest body; it takes no bearer token.
     */
    @POST("events/path")
    suspend fun getEventsPath(
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body request: BMEventsPathRequest
    ): BMEventsPathResponse

    /**
     * url is the event path without the "/evento/" prefix.
     */
    @GET("event/url")
    suspend fun getEventByUrl(
        @Query("url") url: String,
        @Query("version") version: String = API_PARAM_VERSION,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String
    ): EventResponse

    /**
     * eventId fills the {eventID} segment, e.g. 42 gives event/42?version=184; the answer is the
     * same EventResponse as getEventByUrl.
     */
    @GET("event/{eventID}")
    suspend fun getEventById(
        @Path("eventID") eventId: Long,
        @Query("version") version: String = API_PARAM_VERSION,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String
    ): EventResponse

    /**
     * version has no default here, unlike the event lookups, so each caller chooses it; the answer
     * type is shared with getArtistByPath.
     */
    @GET("team/path")
    suspend fun getByPath(
        @Query("path") path: String,
        @Query("version") version: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String
    ): BMTeamPathResponse

    /**
     * Same query, headers and BMTeamPathResponse as getByPath; only the route differs.
     */
    @GET("artist/path")
    suspend fun getArtistByPath(
        @Query("path") path: String,
        @Query("version") version: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String
    ): BMTeamPathResponse

    /**
     * bearerToken goes verbatim into Authorization, since Retrofit adds no scheme prefix, so the
     * caller's string must already be the full header value.
     */
    @POST("event/access")
    suspend fun requestAccess(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body body: EventRequestAccessBody
    ): EventRequestAccessResponse

    /**
     * Posts AvailableSeatsToBurnRequest, whose version default is separate from API_PARAM_VERSION;
     * the returned seats list may be null.
     */
    @POST("burn/seats")
    suspend fun getAvailableSeatsToBurn(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body request: AvailableSeatsToBurnRequest
    ): AvailableSeatsToBurnResponse

    /**
     * Every query value is a String here, so a numeric event id is converted by the caller; as a
     * GET, the barcode and order number travel in the request URL.
     */
    @GET("burn/validate")
    suspend fun validateTicketToBurn(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Query("eventID") eventId: String,
        @Query("barcode") barcode: String,
        @Query("orderNumber") orderNumber: String,
        @Query("publicKey") publicKey: String
    ): ValidateTicketToBurnResponse

    /**
     * Same shape as validateTicketToBurn with code in place of barcode and orderNumber, answered
     * with the repository's CreditCodeResponse.
     */
    @GET("credit/validate")
    suspend fun validateCreditCode(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Query("eventID") eventId: String,
        @Query("code") code: String,
        @Query("publicKey") publicKey: String
    ): CreditCodeResponse

    /**
     * The venue of an event with its zones and sections, filtered by the same purchase input as
     * the sections.
     */
    @GET("event/{eventID}/venue")
    suspend fun getVenue(
        @Header("Authorization") bearerToken: String,
        @Path("eventID") eventId: String,
        @Query("isPreSale") isPreSale: Boolean,
        @Query("publicKey") publicKey: String,
        @Query("promoCode") promoCode: String?,
        @Query("accessCode") accessCode: String?,
        @Query("burnPurchaseID") burnPurchaseId: Long?,
        @Query("burnCodes") burnCodes: String?,
        @Query("creditCode") creditCode: String?,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String
    ): BMVenue

    /**
     * Query set matches getVenue plus sectionID; Retrofit omits each null query, so with no promo,
     * access, burn or credit code only eventID, sectionID, isPreSale and publicKey are sent.
     */
    @GET("section")
    suspend fun getSection(
        @Header("Authorization") bearerToken: String,
        @Query("eventID") eventId: String,
        @Query("sectionID") sectionId: String,
        @Query("isPreSale") isPreSale: Boolean,
        @Query("publicKey") publicKey: String,
        @Query("promoCode") promoCode: String?,
        @Query("accessCode") accessCode: String?,
        @Query("burnPurchaseID") burnPurchaseId: Long?,
        @Query("burnCodes") burnCodes: String?,
        @Query("creditCode") creditCode: String?,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String
    ): BMSection

    /**
     * event is the event path instead of its id.
     */
    @GET("section/path")
    suspend fun getSectionByPath(
        @Header("Authorization") bearerToken: String,
        @Query("event") event: String,
        @Query("sectionID") sectionId: String,
        @Query("isPreSale") isPreSale: Boolean,
        @Query("publicKey") publicKey: String,
        @Query("promoCode") promoCode: String?,
        @Query("accessCode") accessCode: String?,
        @Query("burnPurchaseID") burnPurchaseId: Long?,
        @Query("burnCodes") burnCodes: String?,
        @Query("creditCode") creditCode: String?,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String
    ): BMSectionV2

    /**
     * Body fields come from the repositories package; getReservation returns the same Reservation
     * type when read back by its code.
     */
    @POST("reservation")
    suspend fun createReservation(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body body: CreateReservationBody
    ): Reservation

    /**
     * providerID and useBalance price the reservation for the chosen provider; includeProviders
     * adds the providers the reservation can be paid with.
     */
    @GET("reservation/{code}")
    suspend fun getReservation(
        @Header("Authorization") bearerToken: String,
        @Path("code") code: String,
        @Query("publicKey") publicKey: String,
        @Query("promoCode") promoCode: String?,
        @Query("providerID") providerId: String?,
        @Query("useBalance") useBalance: Boolean,
        @Query("accessCode") accessCode: String?,
        @Query("includeProviders") includeProviders: Boolean,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String
    ): Reservation

    @HTTP(method = "DELETE", path = "reservation", hasBody = true)
    suspend fun deleteReservation(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body body: DeleteReservationBody
    ): Success

    /**
     * The months without interest ("3", "6", ...) that the card with this bin allows for the event.
     */
    @GET("installments")
    suspend fun getInstallments(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Query("publicKey") publicKey: String,
        @Query("bin") bin: String,
        @Query("eventID") eventId: Int
    ): List<String>

    /**
     * Purchase with any provider, by its identifier (PaymentProcessors). The named purchase calls
     * below are the same endpoint for one provider each.
     */
    @POST("purchase/{provider}")
    suspend fun purchase(
        @Path("provider") provider: String,
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    /**
     * Same PurchaseRequest in and PurchaseResponse out as the generic purchase;
     * purchase("openpay-api", ...) reaches this same URL.
     */
    @POST("purchase/openpay-api")
    suspend fun purchaseOpenpay(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    /**
     * Fixed route for the "openpay-3ds" provider value of purchase.
     */
    @POST("purchase/openpay-3ds")
    suspend fun purchaseOpenpay3ds(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    /**
     * Fixed route for the "openpay-spei" provider value of purchase.
     */
    @POST("purchase/openpay-spei")
    suspend fun purchaseOpenpaySpei(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    /**
     * Route is fiserv-3ds although the method name omits the 3ds part.
     */
    @POST("purchase/fiserv-3ds")
    suspend fun purchaseFiserv(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    /**
     * Fixed route for the "kredito-api" provider value of purchase.
     */
    @POST("purchase/kredito-api")
    suspend fun purchaseKredito(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    /**
     * Fixed route for the "kueski-pay" provider value of purchase.
     */
    @POST("purchase/kueski-pay")
    suspend fun purchaseKueski(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    /**
     * Fixed route for the "mercadopago" provider value; the brick variant below is a separate
     * route.
     */
    @POST("purchase/mercadopago")
    suspend fun purchaseMP(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    /**
     * Fixed route for the "mercadopago-brick" provider value of purchase.
     */
    @POST("purchase/mercadopago-brick")
    suspend fun purchaseMpBrick(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    /**
     * Posts PayPalPlusExecuteBody rather than PurchaseRequest; purchase cannot reach this nested
     * route, because Retrofit encodes a slash placed inside {provider}.
     */
    @POST("purchase/paypal-plus/execute")
    suspend fun executePayPalPlus(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body body: PayPalPlusExecuteBody
    ): PurchaseResponse

    /**
     * Nested route like executePayPalPlus, with its own VisaChallengeValidationBody and a
     * PurchaseResponse answer.
     */
    @POST("purchase/visa-cybersource/validate")
    suspend fun validateVisaChallenge(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body body: VisaChallengeValidationBody
    ): PurchaseResponse

    /**
     * Both status queries are Strings here, and the answer is the BMOpenpayStatus model.
     */
    @GET("purchase/openpay/status")
    suspend fun getOpenpay(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Query("publicKey") publicKey: String,
        @Query("operationID") operationID: String
    ): BMOpenpayStatus

    /**
     * Same publicKey and operationID queries as getOpenpay, answered with the repository's
     * FiservStatusResponse.
     */
    @GET("purchase/fiserv/status")
    suspend fun getFiservStatus(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Query("publicKey") publicKey: String,
        @Query("operationID") operationID: String
    ): FiservStatusResponse

    /**
     * operationID is a Long here, unlike the String used by the Openpay and Fiserv status calls,
     * and paymentID is also required.
     */
    @GET("purchase/mercadopago/status")
    suspend fun getMercadopagoStatus(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Query("publicKey") publicKey: String,
        @Query("operationID") operationID: Long,
        @Query("paymentID") paymentId: String
    ): MercadopagoStatusResponse

    /**
     * Looked up by code instead of operationID; returns the KreditoOrder model.
     */
    @GET("purchase/kredito/order")
    suspend fun getKreditoOrder(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Query("publicKey") publicKey: String,
        @Query("code") code: String
    ): KreditoOrder

    /**
     * Takes the same publicKey and operationID queries as the provider status calls, but its route
     * names no provider.
     */
    @GET("operation/status")
    suspend fun getStatusOperation(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Query("publicKey") publicKey: String,
        @Query("operationID") operationId: String
    ): BMOperationStatus

    /**
     * publicKey is nullable only in this call; when it is null Retrofit leaves it out, so just
     * eventID is queried. The answer is parsed as a list of PreSaleTicket.
     */
    @GET("presale/tickets")
    suspend fun getPreSaleTickets(
        @Header("Authorization") bearerToken: String,
        @Query("eventID") eventId: String,
        @Query("publicKey") publicKey: String?,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String
    ): List<PreSaleTicket>

    /**
     * The body holds one value per pre-sale option of the event, plus "eventId" and "publicKey";
     * the answer is a JSON string.
     */
    @POST("presale/ticket")
    suspend fun addPreSaleTicket(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") key1: String,
        @Header("BM-Signature") bmsignature: String,
        @Body options: Map<String, String>
    ): String
}
