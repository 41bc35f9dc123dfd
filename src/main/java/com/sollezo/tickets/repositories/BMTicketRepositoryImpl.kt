/*
 * Every API call follows the same order: fetch the session's BM-Time / BM-Signature pair, then
 * hand it to the data source together with the user's public key and an Authorization header. Some
 * calls go to a request helper of this package instead of the data source. The pair is never
 * stored in a field, and publicKey and authorization are getters, so each call reads the current
 * session user and a fresh pair. Calls made straight on the data source swap a null half of the
 * pair for fixed strings; calls that go through a helper pass the pair on still nullable. purchase
 * is the one branching member: it routes by provider identifier either to a provider-specific
 * helper or to the generic purchase endpoint.
 */
package com.sollezo.tickets.repositories

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.sollezo.core.datasources.SollezoCoreDataSource
import com.sollezo.core.db.SollezoCoreDatabase
import com.sollezo.core.db.entity.Success
import com.sollezo.core.models.EventRequestAccessResponse
import com.sollezo.core.models.EventResponse
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.datasources.API_PARAM_VERSION
import com.sollezo.tickets.datasources.AvailableSeatsToBurnRequest
import com.sollezo.tickets.datasources.AvailableSeatsToBurnResponse
import com.sollezo.tickets.datasources.BMTicketDataSource
import com.sollezo.tickets.datasources.ValidateTicketToBurnResponse
import com.sollezo.tickets.helpers.PaymentProcessors
import com.sollezo.tickets.models.BMOpenpayStatus
import com.sollezo.tickets.models.BMOperationStatus
import com.sollezo.tickets.models.BMSection
import com.sollezo.tickets.models.BMSectionV2
import com.sollezo.tickets.models.BMTeamPathResponse
import com.sollezo.tickets.models.BMVenue
import com.sollezo.tickets.models.KreditoOrder
import com.sollezo.tickets.models.PreSaleTicket
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse
import com.sollezo.tickets.models.Reservation

/**
 * The user and the BM-Time / BM-Signature pair come from the core session repository, so both
 * repositories sign with the same session. A missing key or signature is sent as the same
 * placeholder the request helpers use.
 */
class BMTicketRepositoryImpl(
    internal val context: Context,
    internal val teamId: String?,
    internal val bmTicketDataSource: BMTicketDataSource,
    internal val sollezoCoreDatabase: SollezoCoreDatabase,
    internal val sollezoCoreDataSource: SollezoCoreDataSource,
    internal val sessionRepository: SessionRepository
) : BMTicketRepository {

    /**
     * Read from the session user's LiveData value on each access. orEmpty means that with no user,
     * or a user without a key, the key is sent empty instead of throwing here.
     */
    private val publicKey: String
        get() = sessionRepository.getUser().value?.publicKey.orEmpty()

    /**
     * Built from the same user key, but the nullable key goes straight to HeadersUtil without
     * orEmpty. So with no user, what the header becomes is HeadersUtil's choice.
     */
    private val authorization: String
        get() = HeadersUtil.getAuthorizationHeader(sessionRepository.getUser().value?.publicKey)

    /**
     * Every member below calls this once, first thing, and destructures the result: the first
     * element is key1 (the BM-Time value) and the second is the signature.
     */
    override suspend fun setHeaders(): Pair<String?, String?> = sessionRepository.setHeaders()

    /**
     * Needs no signed-in user: only the path and the pair are sent. Named arguments map path onto
     * the data source's url parameter.
     */
    override suspend fun getEventByPath(path: String): EventResponse {
        val (key1, bmsignature) = setHeaders()
        return bmTicketDataSource.getEventByUrl(url = path,
                                                key1 = key1 ?: "defaultKey1",
                                                bmsignature = bmsignature ?: "defaultBmsignature")
    }

    override suspend fun getEventById(eventId: Long): EventResponse {
        val (key1, bmsignature) = setHeaders()
        return bmTicketDataSource.getEventById(eventId,
                                               key1 = key1 ?: "defaultKey1",
                                               bmsignature = bmsignature ?: "defaultBmsignature")
    }

    /**
     * Arguments are positional, so API_PARAM_VERSION must stay second to match the data source's
     * parameter order. Like the event lookups, this call sends no Authorization header and no
     * public key.
     */
    override suspend fun getArtistByPath(path: String): BMTeamPathResponse {
        val (key1, bmsignature) = setHeaders()
        return bmTicketDataSource.getArtistByPath(path, API_PARAM_VERSION, key1 ?: "defaultKey1",
                                                  bmsignature ?: "defaultBmsignature")
    }

    /**
     * The body is forwarded unchanged. Only the header comes from the session user.
     */
    override suspend fun requestAccess(body: EventRequestAccessBody): EventRequestAccessResponse {
        val (key1, bmsignature) = setHeaders()
        return bmTicketDataSource.requestAccess(authorization, key1 ?: "defaultKey1",
                                                bmsignature ?: "defaultBmsignature", body)
    }

    /**
     * The Authorization header is built from request.publicKey, not from the session user. If a
     * caller builds the request with another key, that key decides the header.
     */
    override suspend fun getAvailableSeatsToBurn(request: AvailableSeatsToBurnRequest): AvailableSeatsToBurnResponse {
        val (key1, bmsignature) = setHeaders()
        return bmTicketDataSource.getAvailableSeatsToBurn(
            HeadersUtil.getAuthorizationHeader(request.publicKey), key1 ?: "defaultKey1",
            bmsignature ?: "defaultBmsignature", request)
    }

    /**
     * The session key is sent twice: once inside authorization and once as the trailing publicKey
     * argument.
     */
    override suspend fun validateTicketToBurn(eventId: String,
                                              barcode: String,
                                              orderNumber: String): ValidateTicketToBurnResponse {
        val (key1, bmsignature) = setHeaders()
        return bmTicketDataSource.validateTicketToBurn(authorization, key1 ?: "defaultKey1",
                                                       bmsignature ?: "defaultBmsignature",
                                                       eventId, barcode, orderNumber, publicKey)
    }

    /**
     * The flex code goes to the data source's credit-code validation, together with the event id
     * and the session key.
     */
    override suspend fun validateFlexCode(eventId: String, code: String): CreditCodeResponse {
        val (key1, bmsignature) = setHeaders()
        return bmTicketDataSource.validateCreditCode(authorization, key1 ?: "defaultKey1",
                                                     bmsignature ?: "defaultBmsignature",
                                                     eventId, code, publicKey)
    }

    /**
     * Every argument is positional, and promoCode, accessCode, burnCodes and creditCode are all
     * String?. Reordering them here or in the data source still compiles but sends each value as
     * the wrong parameter.
     */
    override suspend fun getVenue(eventId: String,
                                  isPreSale: Boolean,
                                  promoCode: String?,
                                  accessCode: String?,
                                  burnPurchaseId: Long?,
                                  burnCodes: String?,
                                  creditCode: String?): BMVenue {
        val (key1, bmsignature) = setHeaders()
        return bmTicketDataSource.getVenue(authorization, eventId, isPreSale, publicKey, promoCode,
                                           accessCode, burnPurchaseId, burnCodes, creditCode,
                                           key1 ?: "defaultKey1",
                                           bmsignature ?: "defaultBmsignature")
    }

    /**
     * Goes through the requestSection helper and passes key1 and bmsignature as they came,
     * nullable, unlike the data source calls around it.
     */
    override suspend fun getSection(eventId: String,
                                    sectionId: String,
                                    isPreSale: Boolean,
                                    promoCode: String?,
                                    accessCode: String?,
                                    burnPurchaseId: Long?,
                                    burnCodes: String?,
                                    creditCode: String?): BMSection {
        val (key1, bmsignature) = setHeaders()
        return requestSection(publicKey, eventId, sectionId, isPreSale, promoCode, accessCode,
                              burnPurchaseId, burnCodes, creditCode, key1, bmsignature)
    }

    /**
     * Same as getSection, but the event is named by its path and the answer is the slimmer
     * BMSectionV2.
     */
    override suspend fun getSectionByPath(event: String,
                                          sectionId: String,
                                          isPreSale: Boolean,
                                          promoCode: String?,
                                          accessCode: String?,
                                          burnPurchaseId: Long?,
                                          burnCodes: String?,
                                          creditCode: String?): BMSectionV2 {
        val (key1, bmsignature) = setHeaders()
        return requestSectionByPath(publicKey, event, sectionId, isPreSale, promoCode, accessCode,
                                    burnPurchaseId, burnCodes, creditCode, key1, bmsignature)
    }

    /**
     * This method doesn't check which selection the caller filled in. CreateReservationBody gets
     * whatever is given. For example, a numbered section sends sectionId plus seats [101, 102]; an
     * unnumbered one sends sectionId plus quantity 2; several sections send sections {"12": 2,
     * "15": 1}.
     */
    override suspend fun createReservation(eventId: String,
                                           isPreSale: Boolean,
                                           sectionId: String?,
                                           seats: List<Long>?,
                                           quantity: Int?,
                                           sections: Map<String, Int>?,
                                           promoCode: String?,
                                           accessCode: String?,
                                           burnPurchaseId: Long?,
                                           burnCodes: String?,
                                           creditCode: String?): Reservation {
        val (key1, bmsignature) = setHeaders()
        return bmTicketDataSource.createReservation(
            authorization, key1 ?: "defaultKey1", bmsignature ?: "defaultBmsignature",
            CreateReservationBody(publicKey, eventId, isPreSale, sectionId, seats, quantity,
                                  sections, promoCode, accessCode, burnPurchaseId, burnCodes,
                                  creditCode))
    }

    /**
     * Fetched through the requestReservation helper. The promo, provider, balance and access
     * choices follow the public key in the same order as the parameters here.
     */
    override suspend fun getReservation(code: String,
                                        promoCode: String?,
                                        providerId: String?,
                                        useBalance: Boolean,
                                        accessCode: String?): Reservation {
        val (key1, bmsignature) = setHeaders()
        return requestReservation(publicKey, code, promoCode, providerId, useBalance, accessCode,
                                  key1, bmsignature)
    }

    /**
     * The body holds only the session key and the reservation code.
     */
    override suspend fun deleteReservation(code: String): Success {
        val (key1, bmsignature) = setHeaders()
        return bmTicketDataSource.deleteReservation(authorization, key1 ?: "defaultKey1",
                                                    bmsignature ?: "defaultBmsignature",
                                                    DeleteReservationBody(publicKey, code))
    }

    /**
     * bin is the card's leading digits. Together with the event id it is sent with the session
     * key, and the answer is the list of installment options as strings.
     */
    override suspend fun getInstallments(bin: String, eventId: Int): List<String> {
        val (key1, bmsignature) = setHeaders()
        return bmTicketDataSource.getInstallments(authorization, key1 ?: "defaultKey1",
                                                  bmsignature ?: "defaultBmsignature", publicKey,
                                                  bin, eventId)
    }

    /**
     * provider is compared with the PaymentProcessors identifiers, and each of the eight listed
     * ones goes to its own helper with the nullable pair. For example,
     * MERCADOPAGO_BRICK.identifier goes to purchaseMpBrick. Any other identifier falls to the
     * generic endpoint, which receives provider itself and builds Authorization from
     * request.publicKey rather than from the session user.
     */
    override suspend fun purchase(provider: String, request: PurchaseRequest): PurchaseResponse {
        val (key1, bmsignature) = setHeaders()
        // Providers with their own action go through it; the others share the generic endpoint.
        return when (provider) {
            PaymentProcessors.OPENPAY_API.identifier       -> purchaseOpenPay(request, key1, bmsignature)
            PaymentProcessors.OPENPAY_3DS.identifier       -> purchaseOpenPay3ds(request, key1, bmsignature)
            PaymentProcessors.OPENPAY_SPEI.identifier      -> purchaseOpenPaySpei(request, key1, bmsignature)
            PaymentProcessors.FISERV_3DS.identifier        -> purchaseFiserv(request, key1, bmsignature)
            PaymentProcessors.KREDITO_API.identifier       -> purchaseKredito(request, key1, bmsignature)
            PaymentProcessors.KUESKI_PAY.identifier        -> purchaseKueski(request, key1, bmsignature)
            PaymentProcessors.MERCADOPAGO.identifier       -> purchaseMp(request, key1, bmsignature)
            PaymentProcessors.MERCADOPAGO_BRICK.identifier -> purchaseMpBrick(request, key1, bmsignature)
            else                                           ->
                bmTicketDataSource.purchase(provider,
                                            HeadersUtil.getAuthorizationHeader(request.publicKey),
                                            key1 ?: "defaultKey1",
                                            bmsignature ?: "defaultBmsignature", request)
        }
    }

    /**
     * operationId names the operation being executed. It and the two PayPal ids travel in
     * PayPalPlusExecuteBody along with the session key.
     */
    override suspend fun executePayPalPlus(operationId: Int,
                                           paymentId: String,
                                           payerId: String): PurchaseResponse {
        val (key1, bmsignature) = setHeaders()
        return bmTicketDataSource.executePayPalPlus(
            authorization, key1 ?: "defaultKey1", bmsignature ?: "defaultBmsignature",
            PayPalPlusExecuteBody(publicKey, operationId, paymentId, payerId))
    }

    /**
     * consumerSessionId may be null; it is put into the body as it is.
     */
    override suspend fun validateVisaChallenge(operationId: String,
                                               transactionId: String,
                                               consumerSessionId: String?): PurchaseResponse {
        val (key1, bmsignature) = setHeaders()
        return bmTicketDataSource.validateVisaChallenge(
            authorization, key1 ?: "defaultKey1", bmsignature ?: "defaultBmsignature",
            VisaChallengeValidationBody(publicKey, operationId, transactionId, consumerSessionId))
    }

    /**
     * The status is read through the requestOpenPay helper, which gets the nullable pair.
     */
    override suspend fun getOpenpayStatus(operationId: String): BMOpenpayStatus {
        val (key1, bmsignature) = setHeaders()
        return requestOpenPay(publicKey, key1, bmsignature, operationId)
    }

    /**
     * The generic operation status is read through the requestStatusOperation helper. Note the
     * argument order: key first, then the pair, then the operation id.
     */
    override suspend fun getStatusOperation(operationId: String): BMOperationStatus {
        val (key1, bmsignature) = setHeaders()
        return requestStatusOperation(publicKey, key1, bmsignature, operationId)
    }

    /**
     * The Fiserv status goes straight to the data source, so the pair gets the null fallbacks
     * here.
     */
    override suspend fun getFiservStatus(operationId: String): FiservStatusResponse {
        val (key1, bmsignature) = setHeaders()
        return bmTicketDataSource.getFiservStatus(authorization, key1 ?: "defaultKey1",
                                                  bmsignature ?: "defaultBmsignature", publicKey,
                                                  operationId)
    }

    /**
     * operationId is a Long here, but a String in the other status calls. The payment id is sent
     * alongside it.
     */
    override suspend fun getMercadopagoStatus(operationId: Long,
                                              paymentId: String): MercadopagoStatusResponse {
        val (key1, bmsignature) = setHeaders()
        return bmTicketDataSource.getMercadopagoStatus(authorization, key1 ?: "defaultKey1",
                                                       bmsignature ?: "defaultBmsignature",
                                                       publicKey, operationId, paymentId)
    }

    /**
     * The Kredito order is read by reservation code through the requestKreditoOrder helper.
     */
    override suspend fun getKreditoOrder(code: String): KreditoOrder {
        val (key1, bmsignature) = setHeaders()
        return requestKreditoOrder(publicKey, key1, bmsignature, code)
    }

    /**
     * The user is checked before the pair is fetched, so with no session this throws
     * IllegalStateException without requesting headers. postValue may be called off the main
     * thread. Observers get the list once the main thread dispatches it, and a newer post before
     * then replaces it.
     */
    override suspend fun getPreSaleTickets(target: MutableLiveData<List<PreSaleTicket>>,
                                           eventId: String) {
        val user = sessionRepository.getUser().value
            ?: throw IllegalStateException("No hay una sesión iniciada.")
        val (key1, bmsignature) = setHeaders()
        target.postValue(requestPreSaleTickets(user, eventId, key1, bmsignature))
    }

    /**
     * Map plus returns a new map, and it overwrites any "publicKey" already in options with the
     * session key. For example, {"eventId": "55", "opt1": "A"} is sent as those two entries plus
     * publicKey.
     */
    override suspend fun addPreSaleTickets(options: Map<String, String>): String {
        val (key1, bmsignature) = setHeaders()
        return bmTicketDataSource.addPreSaleTicket(authorization, key1 ?: "defaultKey1",
                                                   bmsignature ?: "defaultBmsignature",
                                                   options + ("publicKey" to publicKey))
    }
}
