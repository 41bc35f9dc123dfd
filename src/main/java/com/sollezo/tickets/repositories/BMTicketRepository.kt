package com.sollezo.tickets.repositories

import androidx.lifecycle.MutableLiveData
import com.sollezo.core.db.entity.Success
import com.sollezo.core.models.EventRequestAccessResponse
import com.sollezo.core.models.EventResponse
import com.sollezo.tickets.datasources.AvailableSeatsToBurnRequest
import com.sollezo.tickets.datasources.AvailableSeatsToBurnResponse
import com.sollezo.tickets.datasources.ValidateTicketToBurnResponse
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
 * The ticket-online API on behalf of the signed-in user: every member takes the user's public key
 * and the BM-Time / BM-Signature pair itself, so callers pass only what the screen chose. Members
 * throw what the request throws (retrofit2.HttpException for an error answer).
 */
interface BMTicketRepository {

    /**
     * The (BM-Time, BM-Signature) pair of the session, shared with the core session repository.
     */
    suspend fun setHeaders(): Pair<String?, String?>

    suspend fun getEventByPath(path: String): EventResponse

    suspend fun getEventById(eventId: Long): EventResponse

    suspend fun getArtistByPath(path: String): BMTeamPathResponse

    suspend fun requestAccess(body: EventRequestAccessBody): EventRequestAccessResponse

    suspend fun getAvailableSeatsToBurn(request: AvailableSeatsToBurnRequest): AvailableSeatsToBurnResponse

    suspend fun validateTicketToBurn(eventId: String, barcode: String, orderNumber: String): ValidateTicketToBurnResponse

    suspend fun validateFlexCode(eventId: String, code: String): CreditCodeResponse

    suspend fun getVenue(eventId: String,
                         isPreSale: Boolean,
                         promoCode: String?,
                         accessCode: String?,
                         burnPurchaseId: Long?,
                         burnCodes: String?,
                         creditCode: String?): BMVenue

    suspend fun getSection(eventId: String,
                           sectionId: String,
                           isPreSale: Boolean,
                           promoCode: String?,
                           accessCode: String?,
                           burnPurchaseId: Long?,
                           burnCodes: String?,
                           creditCode: String?): BMSection

    suspend fun getSectionByPath(event: String,
                                 sectionId: String,
                                 isPreSale: Boolean,
                                 promoCode: String?,
                                 accessCode: String?,
                                 burnPurchaseId: Long?,
                                 burnCodes: String?,
                                 creditCode: String?): BMSectionV2

    /**
     * Reserves seats (ids of a numbered section), a quantity of one unnumbered section, or a
     * quantity per section (sections, keyed by section id).
     */
    suspend fun createReservation(eventId: String,
                                  isPreSale: Boolean,
                                  sectionId: String? = null,
                                  seats: List<Long>? = null,
                                  quantity: Int? = null,
                                  sections: Map<String, Int>? = null,
                                  promoCode: String? = null,
                                  accessCode: String? = null,
                                  burnPurchaseId: Long? = null,
                                  burnCodes: String? = null,
                                  creditCode: String? = null): Reservation

    suspend fun getReservation(code: String,
                               promoCode: String?,
                               providerId: String?,
                               useBalance: Boolean,
                               accessCode: String?): Reservation

    suspend fun deleteReservation(code: String): Success

    suspend fun getInstallments(bin: String, eventId: Int): List<String>

    /**
     * Pays the reservation of the request with the provider of that identifier
     * (helpers.PaymentProcessors).
     */
    suspend fun purchase(provider: String, request: PurchaseRequest): PurchaseResponse

    suspend fun executePayPalPlus(operationId: Int, paymentId: String, payerId: String): PurchaseResponse

    suspend fun validateVisaChallenge(operationId: String,
                                      transactionId: String,
                                      consumerSessionId: String?): PurchaseResponse

    suspend fun getOpenpayStatus(operationId: String): BMOpenpayStatus

    suspend fun getStatusOperation(operationId: String): BMOperationStatus

    suspend fun getFiservStatus(operationId: String): FiservStatusResponse

    suspend fun getMercadopagoStatus(operationId: Long, paymentId: String): MercadopagoStatusResponse

    suspend fun getKreditoOrder(code: String): KreditoOrder

    /**
     * Posts the signed-in user's pre-sale tickets of the event into target.
     */
    suspend fun getPreSaleTickets(target: MutableLiveData<List<PreSaleTicket>>, eventId: String)

    /**
     * options holds one value per pre-sale option of the event plus "eventId"; answers the
     * server's message.
     */
    suspend fun addPreSaleTickets(options: Map<String, String>): String
}
