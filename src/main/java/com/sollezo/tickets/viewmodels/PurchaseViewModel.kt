package com.sollezo.tickets.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import com.sollezo.core.db.entity.Success
import com.sollezo.core.helpers.NetworkRequestHelpers
import com.sollezo.core.models.BMCard
import com.sollezo.core.models.EventPromos
import com.sollezo.core.models.ResponseHandler
import com.sollezo.core.models.UserTaxResponse
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.tickets.BuildConfig
import com.sollezo.tickets.helpers.PaymentProcessors
import com.sollezo.tickets.models.BMCardInfo
import com.sollezo.tickets.models.BMOpenpayStatus
import com.sollezo.tickets.models.BMOperationStatus
import com.sollezo.tickets.models.BMSeat
import com.sollezo.tickets.models.BMSection
import com.sollezo.tickets.models.BMVenue
import com.sollezo.tickets.models.BMZone
import com.sollezo.tickets.models.ComplementsSummarized
import com.sollezo.tickets.models.KreditoOrder
import com.sollezo.tickets.models.MercadoPagoBrickFormData
import com.sollezo.tickets.models.PurchaseExtraFeature
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.models.Reservation
import com.sollezo.tickets.models.TransactionProvider
import com.sollezo.tickets.repositories.BMTicketRepository
import com.sollezo.tickets.repositories.FiservStatusResponse
import com.sollezo.tickets.repositories.MercadopagoStatusResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import mx.openpay.android.Openpay
import retrofit2.HttpException

/**
 * The state of one purchase, shared by PurchaseActivity and every step fragment: the venue and
 * the chosen section or seats, the reservation, the fiscal data, complements and extras, the
 * payment provider and card, and the calls that pay with them. purchaseInput says which event is
 * bought and with which access, pre-sale, burn or credit codes.
 */
class PurchaseViewModel(
    private val ticketRepository: BMTicketRepository,
    private val sessionRepository: SessionRepository,
    private val memoryService: SollezoMemoryService,
    private val teamName: String,
    private val isDevelopment: Boolean,
    private val purchaseInput: PurchaseInput,
    private val context: Context
) : ViewModel() {

    val purchaseStep = MutableLiveData<PurchaseStep>()

    val uiController = MutableLiveData<PurchaseUIController>()

    /**
     * The network clock the reservation countdown is measured with; until it has synced it gives
     * the device time.
     */
    val kronosClock: KronosClock by lazy {
        AndroidClockFactory.createKronosClock(context.applicationContext).also { it.syncInBackground() }
    }

    // ---- Venue, promotion and section ---------------------------------------------------------

    private val _venue = MutableLiveData<BMVenue>()
    val venue: LiveData<BMVenue>
        get() = _venue

    val venueType: Int?
        get() = _venue.value?.type

    private var promotion: EventPromos? = null

    /**
     * A promo code typed on the confirmation step; it takes the place of the chosen promotion's.
     */
    private var enteredPromoCode: String? = null

    private val promoCode: String?
        get() = enteredPromoCode ?: promotion?.code

    private val _section = MutableLiveData<BMSection?>()
    val section: LiveData<BMSection?>
        get() = _section

    private val _sectionWithSeats = MutableLiveData<BMSection?>()
    val sectionWithSeats: LiveData<BMSection?>
        get() = _sectionWithSeats

    private val _seats = MutableLiveData<List<BMSeat>>(emptyList())
    val seats: LiveData<List<BMSeat>>
        get() = _seats

    /**
     * How many places of an unnumbered section are bought.
     */
    var quantity: Int? = null

    /**
     * How many places of each section of a venue list are bought, by section id.
     */
    val sectionQuantityMap: MutableMap<Int, Int> = mutableMapOf()

    // ---- Reservation -------------------------------------------------------------------------

    private val _reservation = MutableLiveData<Reservation?>()
    val reservation: LiveData<Reservation?>
        get() = _reservation

    // ---- Fiscal data, complements and extras -------------------------------------------------

    var taxData: List<UserTaxResponse> = listOf()

    /**
     * The identity number of the fiscal data chosen for the invoice.
     */
    var idTax: String? = null

    private var _extraFeatures: List<PurchaseExtraFeature> = listOf()
    val extraFeatures: List<PurchaseExtraFeature>
        get() = _extraFeatures

    private val _complementsSummarized = MutableLiveData<Map<Int, ComplementsSummarized>?>()
    val complementsSummarized: LiveData<Map<Int, ComplementsSummarized>?>
        get() = _complementsSummarized

    private var _complementsTotal: Int? = null
    val complementsTotal: Int?
        get() = _complementsTotal

    /**
     * The values typed for each seat (by seat id), key by key.
     */
    val extras: MutableMap<Int, MutableMap<String, String>> = mutableMapOf()

    /**
     * The values typed for the whole purchase, key by key.
     */
    val purchaseExtras: MutableMap<String, String> = mutableMapOf()

    // ---- Payment -----------------------------------------------------------------------------

    private val _providers = MutableLiveData<List<TransactionProvider>>()
    val providers: LiveData<List<TransactionProvider>>
        get() = _providers

    val selectedProvider = MutableLiveData<TransactionProvider?>()

    /**
     * The id of the openpay-3ds provider of the reservation, which an Openpay purchase is retried
     * with when the card asks for 3-D Secure.
     */
    var idOpenpay: String = ""

    var useBalance: Boolean? = null

    private val _cardInfo = MutableLiveData<BMCardInfo?>()
    val cardInfo: LiveData<BMCardInfo?>
        get() = _cardInfo

    private var selectedCard: BMCard? = null

    private var cvv: String? = null

    private var token: String? = null

    private var tokenizedCard: Boolean = false

    private var _idOperation: String = "0"
    val idOperation: String
        get() = _idOperation

    private val _mercadoBrickCardData = MutableLiveData<MercadoPagoBrickFormData?>()
    val mercadoBrickCardData: LiveData<MercadoPagoBrickFormData?>
        get() = _mercadoBrickCardData

    /**
     * Written by PurchaseCardinalInitService once Cardinal has set up its session.
     */
    internal val _consumerSessionId = MutableLiveData<String>()

    private var challengeTransactionId: String? = null

    private val _startChallengeEvent = MutableLiveData<Pair<String, String>?>()
    val startChallengeEvent: LiveData<Pair<String, String>?>
        get() = _startChallengeEvent

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?>
        get() = _errorMessage

    /**
     * Runs a repository call and reports its result, or the error message, through onResponse.
     */
    private fun <T> request(onResponse: (ResponseHandler<T>) -> Unit, call: suspend () -> T) {
        viewModelScope.launch {
            val result = try {
                ResponseHandler(call())
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                ResponseHandler<T>(error = NetworkRequestHelpers.handleException(e))
            }
            onResponse(result)
        }
    }

    // ---- Venue, promotion and section ---------------------------------------------------------

    /**
     * Loads the venue with the chosen promotion and opens the first step: the promotions while
     * the venue offers some and none is chosen; otherwise by venue type, 3 the single section, 2
     * the venue list and any other the venue map.
     */
    fun getVenue(onResult: (ResponseHandler<BMVenue>) -> Unit) {
        request(onResult) {
            ticketRepository.getVenue(
                purchaseInput.eventID,
                purchaseInput.isPreSale,
                promoCode,
                purchaseInput.totp,
                purchaseInput.didPassed,
                purchaseInput.ticketsToBurn,
                purchaseInput.creditCode
            ).also { venue ->
                _venue.value = venue
                purchaseStep.value = if (!venue.promos.isNullOrEmpty() && promotion == null) {
                    PurchaseStep.Promotions
                } else {
                    when (venue.type) {
                        3 -> {
                            setSection(venue.zones.firstOrNull()?.sections?.firstOrNull())
                            PurchaseStep.Section
                        }
                        2 -> PurchaseStep.VenueList
                        else -> PurchaseStep.Venue
                    }
                }
            }
        }
    }

    fun setPromotion(promotion: EventPromos?) {
        this.promotion = promotion
    }

    fun clearPromotion() {
        promotion = null
    }

    fun setSection(section: BMSection?) {
        _section.value = section
    }

    fun getSectionZone(section: BMSection): BMZone? {
        return _venue.value?.zones?.firstOrNull { zone ->
            zone.sections.any { it.sectionID == section.sectionID }
        }
    }

    /**
     * Loads the section with its seats for the seat map.
     */
    fun getSectionWithSeats(sectionId: String, onResult: (ResponseHandler<BMSection>) -> Unit) {
        request(onResult) {
            ticketRepository.getSection(
                purchaseInput.eventID,
                sectionId,
                purchaseInput.isPreSale,
                promoCode,
                purchaseInput.totp,
                purchaseInput.didPassed,
                purchaseInput.ticketsToBurn,
                purchaseInput.creditCode
            ).also { _sectionWithSeats.value = it }
        }
    }

    fun clearSectionWithSeats() {
        _sectionWithSeats.value = null
    }

    fun addSeat(seat: BMSeat) {
        val seats = _seats.value.orEmpty()
        if (seats.none { it.id == seat.id }) {
            _seats.value = seats + seat
        }
    }

    fun removeSeat(seat: BMSeat) {
        _seats.value = _seats.value.orEmpty().filter { it.id != seat.id }
    }

    fun clearSeats() {
        _seats.value = emptyList()
    }

    // ---- Reservation -------------------------------------------------------------------------

    /**
     * Reserves what the current step chose: the quantities per section of the venue list, or in
     * the chosen section its seats (numbered) or a quantity (unnumbered).
     */
    fun setReservation(onResult: (ResponseHandler<Reservation>) -> Unit) {
        request(onResult) {
            val section = _section.value
            val reservation = if (purchaseStep.value is PurchaseStep.VenueList) {
                ticketRepository.createReservation(
                    eventId = purchaseInput.eventID,
                    isPreSale = purchaseInput.isPreSale,
                    sections = sectionQuantityMap.filterValues { it > 0 }.mapKeys { it.key.toString() },
                    promoCode = promoCode,
                    accessCode = purchaseInput.totp,
                    burnPurchaseId = purchaseInput.didPassed,
                    burnCodes = purchaseInput.ticketsToBurn,
                    creditCode = purchaseInput.creditCode
                ).also { quantity = it.seats.size }
            } else {
                val numbered = section?.numbered == 1
                ticketRepository.createReservation(
                    eventId = purchaseInput.eventID,
                    isPreSale = purchaseInput.isPreSale,
                    sectionId = section?.sectionID?.toString(),
                    seats = if (numbered) _seats.value.orEmpty().map { it.id.toLong() } else null,
                    quantity = if (numbered) null else quantity,
                    promoCode = promoCode,
                    accessCode = purchaseInput.totp,
                    burnPurchaseId = purchaseInput.didPassed,
                    burnCodes = purchaseInput.ticketsToBurn,
                    creditCode = purchaseInput.creditCode
                )
            }
            _reservation.value = reservation
            reservation
        }
    }

    /**
     * Reloads the reservation priced for the chosen provider and balance, with promoCode when one
     * is given (it is then kept for the purchase). The providers come with it. The installments
     * already chosen stay.
     */
    fun getReservation(promoCode: String? = null, onResult: (ResponseHandler<Reservation>) -> Unit) {
        request(onResult) {
            val current = _reservation.value
            val reservation = ticketRepository.getReservation(
                current?.code.orEmpty(),
                promoCode ?: this.promoCode,
                selectedProvider.value?.id,
                useBalance == true,
                purchaseInput.totp
            )
            if (promoCode != null) {
                enteredPromoCode = promoCode
            }
            if (reservation.msi == null) {
                reservation.msi = current?.msi
            }
            _reservation.value = reservation
            reservation.providers?.let { _providers.value = it }
            reservation
        }
    }

    /**
     * Releases the reserved places; the reservation is gone once the server confirms it.
     */
    fun deleteReservation(onResult: (ResponseHandler<Success>) -> Unit) {
        request(onResult) {
            ticketRepository.deleteReservation(_reservation.value?.code.orEmpty()).also {
                _reservation.value = null
            }
        }
    }

    // ---- Fiscal data, complements and extras -------------------------------------------------

    fun setExtraFeatures(extraFeatures: List<PurchaseExtraFeature>) {
        _extraFeatures = extraFeatures
    }

    fun setComplements(complements: Map<Int, ComplementsSummarized>) {
        _complementsSummarized.value = complements
    }

    /**
     * Marks a complement complete or not in place; the summary is not published again, since its
     * observer is the one that validates the complements.
     */
    fun updateComplementCompletion(complementId: Int, completed: Boolean, error: String = "") {
        _complementsSummarized.value?.get(complementId)?.let { complement ->
            complement.completed = completed
            complement.error = error
        }
    }

    fun setComplementsTotal(total: Int) {
        _complementsTotal = total
    }

    fun clearComplements() {
        _complementsSummarized.value = null
        _extraFeatures = listOf()
        _complementsTotal = null
    }

    fun clearExtras() {
        extras.clear()
        purchaseExtras.clear()
    }

    // ---- Provider and card -------------------------------------------------------------------

    fun clearTransactionProviders() {
        _providers.value = emptyList()
    }

    fun setTransactionProvider(provider: TransactionProvider) {
        selectedProvider.value = provider
    }

    fun clearSelectedProvider() {
        selectedProvider.value = null
    }

    /**
     * Takes the fields of cardInfo that are set and keeps the others as they were.
     */
    fun updateCardInfo(cardInfo: BMCardInfo) {
        val current = _cardInfo.value
        _cardInfo.value = BMCardInfo(
            holder = cardInfo.holder ?: current?.holder,
            lastName = cardInfo.lastName ?: current?.lastName,
            number = cardInfo.number ?: current?.number,
            expiration = cardInfo.expiration ?: current?.expiration,
            cvv = cardInfo.cvv ?: current?.cvv
        )
    }

    fun clearCardInfo() {
        _cardInfo.value = null
    }

    fun setSelectedCard(card: BMCard?) {
        selectedCard = card
    }

    fun setCvv(cvv: String?) {
        this.cvv = cvv
    }

    fun setToken(token: String?) {
        this.token = token
    }

    /**
     * Whether the new card is to be saved to the user's cards with the purchase.
     */
    fun setTokenizedCard(tokenizedCard: Boolean) {
        this.tokenizedCard = tokenizedCard
    }

    fun getInstallments(bin: String, eventID: Int, onResult: (ResponseHandler<List<String>>) -> Unit) {
        request(onResult) { ticketRepository.getInstallments(bin, eventID) }
    }

    /**
     * Nothing in the purchase reads the installment options offered for a card.
     */
    fun setMsiOption(msiOptions: List<String>) {}

    fun setIdOperation(idOperation: String) {
        _idOperation = idOperation
    }

    /**
     * Nothing in the purchase reads whether an Openpay purchase was switched to openpay-3ds.
     */
    fun setOpenpayCount(openpayCount: Boolean) {}

    fun updateBrickCardData(data: MercadoPagoBrickFormData?) {
        _mercadoBrickCardData.value = data
    }

    // ---- Purchase ----------------------------------------------------------------------------

    /**
     * Pays the reservation with the selected provider. A Visa Cybersource payment first starts a
     * Cardinal session (context) and, when the answer asks for 3-D Secure, posts the challenge
     * through startChallengeEvent. An Openpay card that asks for 3-D Secure (Openpay error 3005)
     * is answered with the error "3005", so the caller retries with openpay-3ds.
     */
    fun purchase(context: Context, onHandle: (ResponseHandler<PurchaseResponse>) -> Unit) {
        viewModelScope.launch {
            val provider = selectedProvider.value
            val result = try {
                checkNotNull(provider)
                if (provider.identifier == PaymentProcessors.VISA_CYBERSOURCE.identifier) {
                    startCardinalSession(context, provider)
                    if (tokenizedCard && selectedCard == null) {
                        saveCard()
                    }
                }
                val response = ticketRepository.purchase(provider.identifier, purchaseRequest(provider))
                if (provider.identifier == PaymentProcessors.VISA_CYBERSOURCE.identifier) {
                    startChallenge(response)
                }
                ResponseHandler(response)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                ResponseHandler<PurchaseResponse>(error = purchaseError(e, provider))
            }
            onHandle(result)
        }
    }

    private fun purchaseRequest(provider: TransactionProvider): PurchaseRequest {
        val user = memoryService.getBmUser()
        return PurchaseRequest(
            publicKey = user?.publicKey.orEmpty(),
            code = _reservation.value?.code.orEmpty(),
            providerID = provider.id,
            operationID = _idOperation,
            token = token,
            cardID = selectedCard?.id,
            cvv = cvv,
            tokenizeCard = tokenizedCard,
            msi = _reservation.value?.msi,
            useBalance = useBalance,
            promoCode = promoCode,
            accessCode = purchaseInput.totp,
            email = user?.email,
            // Fiscal data saved during this purchase carry id 0 until they are read back, so only
            // a known id is sent.
            taxID = taxData.find { it.identityID == idTax }?.id?.takeIf { it > 0 },
            extras = extras.takeIf { it.isNotEmpty() },
            purchaseExtras = purchaseExtras.takeIf { it.isNotEmpty() },
            extraFeatures = _extraFeatures.takeIf { it.isNotEmpty() },
            consumerSessionID = _consumerSessionId.value,
            brickCardData = _mercadoBrickCardData.value
        )
    }

    /**
     * The message of a failed purchase: the server's error text, or "3005" when an Openpay card
     * must go through 3-D Secure.
     */
    private fun purchaseError(e: Exception, provider: TransactionProvider?): String {
        val isOpenpay = provider?.identifier == PaymentProcessors.OPENPAY_API.identifier ||
                provider?.identifier == PaymentProcessors.OPENPAY_3DS.identifier
        // An error body can be read only once, so it is read here and not again by the helper.
        val errorBody = (e as? HttpException)?.response()?.errorBody()?.string()
        val body = try {
            errorBody?.let { JsonParser.parseString(it).asJsonObject }
        } catch (exception: Exception) {
            null
        }
        val errorCode = try {
            body?.get("errorCode")?.asInt
        } catch (exception: Exception) {
            null
        }
        if (isOpenpay && errorCode == 3005) return "3005"
        val error = try {
            body?.get("error")?.asString
        } catch (exception: Exception) {
            null
        }
        return error ?: NetworkRequestHelpers.handleException(e)
    }

    /**
     * Configures Cardinal and starts its session with the JWT of the provider's configuration;
     * PurchaseCardinalInitService keeps the consumer session id it answers with.
     */
    private fun startCardinalSession(context: Context, provider: TransactionProvider) {
        val parameters = CardinalConfigurationParameters()
        parameters.environment = CardinalEnvironment.valueOf(BuildConfig.CYBERSOURCE_ENVIRONMENT)
        Cardinal.getInstance().configure(context, parameters)
        Cardinal.getInstance().init(provider.config["jwt"], PurchaseCardinalInitService(this))
    }

    /**
     * Posts the 3-D Secure challenge a Visa Cybersource answer asks for; with no challenge the
     * payment needs none.
     */
    private fun startChallenge(response: PurchaseResponse) {
        val transactionId = response.threedsInfo?.transactionId
            ?: response.consumerAuthenticationInformation?.authenticationTransactionId
        val payload = response.threedsInfo?.payload
            ?: response.consumerAuthenticationInformation?.pareq
        if (hasText(transactionId) && hasText(payload)) {
            challengeTransactionId = transactionId
            _startChallengeEvent.value = Pair(transactionId!!, payload!!)
        }
    }

    /**
     * Saves the new card to the user's cards: one Openpay token per Openpay card processor. A card
     * that cannot be saved does not stop the purchase.
     */
    private suspend fun saveCard() {
        val cardInfo = _cardInfo.value ?: return
        try {
            val tokens = sessionRepository.getUserCardProcessors()
                .filter { it.identifier == "openpay" }
                .map { processor ->
                    val openpay = Openpay(
                        processor.config?.get("merchantID") as String? ?: "",
                        processor.config?.get("publicKey") as String? ?: "",
                        !isDevelopment
                    )
                    // The Openpay stand-in collects no device session id.
                    buildCardToken(openpay, cardInfo, processor, "")
                }
            if (tokens.isNotEmpty()) {
                sessionRepository.saveCard(tokens)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
    }

    fun clearStartChallengeEvent() {
        _startChallengeEvent.value = null
    }

    fun clearErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * Completes the Visa Cybersource payment after a successful challenge; a refusal is posted
     * through errorMessage.
     */
    fun validateChallengeResult() {
        viewModelScope.launch {
            try {
                val response = ticketRepository.validateVisaChallenge(
                    _idOperation,
                    challengeTransactionId.orEmpty(),
                    _consumerSessionId.value
                )
                response.operationID?.let { _idOperation = it.toString() }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                _errorMessage.value = NetworkRequestHelpers.handleException(e)
            }
        }
    }

    /**
     * The status of an Openpay operation. A refused request answers its error body as it came,
     * which has the same JSON shape as the status.
     */
    fun getOpenpay(operationID: String, onResult: (ResponseHandler<BMOpenpayStatus>) -> Unit) {
        viewModelScope.launch {
            val result = try {
                ResponseHandler(ticketRepository.getOpenpayStatus(operationID))
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                val errorBody = (e as? HttpException)?.response()?.errorBody()?.string()
                ResponseHandler<BMOpenpayStatus>(
                    error = errorBody ?: Gson().toJson(BMOpenpayStatus(error = NetworkRequestHelpers.handleException(e)))
                )
            }
            onResult(result)
        }
    }

    fun getStatusOperation(operationId: String, onResult: (ResponseHandler<BMOperationStatus>) -> Unit) {
        request(onResult) { ticketRepository.getStatusOperation(operationId) }
    }

    fun executePayPalPlus(operationId: Int,
                          paymentId: String,
                          payerId: String,
                          onResult: (ResponseHandler<PurchaseResponse>) -> Unit) {
        request(onResult) { ticketRepository.executePayPalPlus(operationId, paymentId, payerId) }
    }

    fun getMercadopagoStatus(operationID: Long,
                             paymentId: String,
                             onResult: (ResponseHandler<MercadopagoStatusResponse>) -> Unit) {
        request(onResult) { ticketRepository.getMercadopagoStatus(operationID, paymentId) }
    }

    fun getFiservStatus(operationId: String, onResult: (ResponseHandler<FiservStatusResponse>) -> Unit) {
        request(onResult) { ticketRepository.getFiservStatus(operationId) }
    }

    /**
     * The bank transfer details of the reservation's pending Kredito order.
     */
    fun getKreditoOrder(onResult: (ResponseHandler<KreditoOrder>) -> Unit) {
        request(onResult) { ticketRepository.getKreditoOrder(_reservation.value?.code.orEmpty()) }
    }
}
