/*
 * Holds the event details screen's state in LiveData and StateFlow fields that setters write and
 * the screen observes, and runs its network calls in viewModelScope through BMTicketRepository.
 * Each call catches any exception except CancellationException, prints it and hands a message or
 * null to the caller's callback, so a failed request leaves the published state as it was.
 * Cancellation is rethrown so that clearing the ViewModel stops the coroutine quietly. The burn
 * flow goes in steps: the seats available to burn are loaded, one seat and its tickets are
 * selected, and tickets validated by barcode and order number pile up in ticketsAddedToBurn until
 * cleanTicketsAddedToBurn empties it.
 */
package com.sollezo.tickets.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.core.helpers.NetworkRequestHelpers
import com.sollezo.core.models.ResponseHandler
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.tickets.datasources.AvailableSeatsToBurnRequest
import com.sollezo.tickets.datasources.BurnSeatTicket
import com.sollezo.tickets.datasources.BurnSeats
import com.sollezo.tickets.datasources.ValidateTicketToBurnResponse
import com.sollezo.tickets.repositories.BMTicketRepository
import com.sollezo.tickets.repositories.CreditCodeResponse
import com.sollezo.tickets.repositories.EventRequestAccessBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The state of the event details screen: what it offers (eventStatus), the access code of a
 * locked event, the season-pass seats and tickets to burn and the flex credit code.
 */
class EventViewModel(
    private val ticketRepository: BMTicketRepository,
    memoryService: SollezoMemoryService
) : ViewModel() {

    /**
     * The first value comes from the user held in memory when the ViewModel is built, and is null
     * when getBmUser gives none; setPublicKey replaces it later.
     */
    private val _publicKey = MutableLiveData<String?>(memoryService.getBmUser()?.publicKey)
    val publicKey: LiveData<String?>
        get() = _publicKey

    /**
     * Has no initial value, so observers receive nothing until setEventStatus is first called.
     */
    private val _eventStatus = MutableLiveData<EventStatus>()
    val eventStatus: LiveData<EventStatus>
        get() = _eventStatus

    private val _codeAccess = MutableLiveData<String?>()
    /**
     * The access code the server gave for a password- or card-locked event.
     */
    val codeAccess: LiveData<String?>
        get() = _codeAccess

    /**
     * Starts as an empty string; being a StateFlow, it does not emit again when the same text is
     * set twice in a row.
     */
    private val _burnBarcode = MutableStateFlow("")
    val burnBarcode: StateFlow<String>
        get() = _burnBarcode

    private val _burnOrderNumber = MutableStateFlow("")
    val burnOrderNumber: StateFlow<String>
        get() = _burnOrderNumber

    private val _seatsAvailableToBurn = MutableLiveData<List<BurnSeats>>()
    val seatsAvailableToBurn: LiveData<List<BurnSeats>>
        get() = _seatsAvailableToBurn

    private val _seatSelectedToBurn = MutableLiveData<BurnSeats>()
    val seatSelectedToBurn: LiveData<BurnSeats>
        get() = _seatSelectedToBurn

    private val _ticketsSelectedToBurn = MutableLiveData<List<BurnSeatTicket>>()
    val ticketsSelectedToBurn: LiveData<List<BurnSeatTicket>>
        get() = _ticketsSelectedToBurn

    /**
     * Starts as null rather than an empty list; validateTicketToBurn reads it with orEmpty, so the
     * first valid ticket yields a one-element list.
     */
    private val _ticketsAddedToBurn = MutableLiveData<List<ValidateTicketToBurnResponse>>()
    /**
     * The tickets validated by barcode and order number, in the order they were added.
     */
    val ticketsAddedToBurn: LiveData<List<ValidateTicketToBurnResponse>>
        get() = _ticketsAddedToBurn

    private val _isBurnTicketsWithSeasonPass = MutableLiveData<Boolean>()
    val isBurnTicketsWithSeasonPass: LiveData<Boolean>
        get() = _isBurnTicketsWithSeasonPass

    private val _isBurnDigitalSeasonPassShown = MutableLiveData<Boolean>()
    val isBurnDigitalSeasonPassShown: LiveData<Boolean>
        get() = _isBurnDigitalSeasonPassShown

    private val _isBurnNormalInputShown = MutableLiveData<Boolean>()
    val isBurnNormalInputShown: LiveData<Boolean>
        get() = _isBurnNormalInputShown

    private val _creditCodeInput = MutableLiveData<String?>()
    val creditCodeInput: LiveData<String?>
        get() = _creditCodeInput

    private val _creditCodeResponse = MutableLiveData<CreditCodeResponse?>()
    val creditCodeResponse: LiveData<CreditCodeResponse?>
        get() = _creditCodeResponse

    fun setPublicKey(publicKey: String) {
        _publicKey.value = publicKey
    }

    fun setEventStatus(eventStatus: EventStatus) {
        _eventStatus.value = eventStatus
    }

    /**
     * Unlocks the event with a password or a card prefix; success publishes the access code,
     * failure answers the error message.
     */
    fun requestAccess(body: EventRequestAccessBody, onError: (String) -> Unit) {
        viewModelScope.launch {
            try {
                // Only the code field of the answer is kept; it is written on the main thread,
                // since viewModelScope runs on the main dispatcher.
                _codeAccess.value = ticketRepository.requestAccess(body).code
            } catch (e: Exception) {
                // Rethrowing cancellation keeps a cleared ViewModel from reporting a cancelled
                // request to onError as a failure.
                if (e is CancellationException) throw e
                e.printStackTrace()
                onError(NetworkRequestHelpers.handleException(e))
            }
        }
    }

    fun updateBurnBarcode(barcode: String) {
        _burnBarcode.value = barcode
    }

    fun updateBurnOrderNumber(orderNumber: String) {
        _burnOrderNumber.value = orderNumber
    }

    /**
     * The user's season-pass seats that can be burned for the event; null when they could not be
     * loaded.
     */
    fun getAvailableSeatsToBurn(request: AvailableSeatsToBurnRequest, onResult: (List<BurnSeats>?) -> Unit) {
        viewModelScope.launch {
            val seats = try {
                // A response whose seats are null becomes an empty list, so onResult gets null
                // only when the request fails and an empty list when the user has no seats to
                // burn.
                ticketRepository.getAvailableSeatsToBurn(request).seats.orEmpty()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                null
            }
            // On failure the list published before stays as it was; only the callback learns of
            // the failure through null.
            seats?.let { _seatsAvailableToBurn.value = it }
            onResult(seats)
        }
    }

    fun setSeatSelectedToBurn(seat: BurnSeats) {
        _seatSelectedToBurn.value = seat
    }

    fun setTicketsSelectedToBurn(tickets: List<BurnSeatTicket>) {
        _ticketsSelectedToBurn.value = tickets
    }

    fun cleanTicketsAddedToBurn() {
        // Publishes an empty list rather than null, so observers see no tickets instead of an
        // unset value.
        _ticketsAddedToBurn.value = emptyList()
    }

    /**
     * Checks a ticket by barcode and order number; a valid one is added to ticketsAddedToBurn.
     */
    fun validateTicketToBurn(eventId: String,
                             barcode: String,
                             orderNumber: String,
                             onResult: (ResponseHandler<ValidateTicketToBurnResponse>) -> Unit) {
        viewModelScope.launch {
            val result = try {
                val ticket = ticketRepository.validateTicketToBurn(eventId, barcode, orderNumber)
                // Appends without checking for duplicates: a ticket validated twice is listed
                // twice, and two valid tickets give a list of size 2.
                _ticketsAddedToBurn.value = _ticketsAddedToBurn.value.orEmpty() + ticket
                ResponseHandler(ticket)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                // The type argument must be spelled out, since only the error is passed and
                // nothing else lets Kotlin infer T.
                ResponseHandler<ValidateTicketToBurnResponse>(error = NetworkRequestHelpers.handleException(e))
            }
            onResult(result)
        }
    }

    fun setIsBurnTicketsWithSeassonPass(isBurnTicketsWithSeasonPass: Boolean) {
        _isBurnTicketsWithSeasonPass.value = isBurnTicketsWithSeasonPass
    }

    fun setIsBurnDigitalSeasonPassShown(isShown: Boolean) {
        _isBurnDigitalSeasonPassShown.value = isShown
    }

    fun setIsBurnNormalInputShown(isShown: Boolean) {
        _isBurnNormalInputShown.value = isShown
    }

    fun updateCreditCodeToValidate(code: String) {
        _creditCodeInput.value = code
    }

    fun clearCreditCodeResponse() {
        // Null here tells an observer that no code has been validated, as opposed to holding the
        // last answer.
        _creditCodeResponse.value = null
    }

    /**
     * Checks a flex season-pass code for the event; success publishes its credits and answers the
     * code to buy with.
     */
    fun validateFlexCode(eventId: String, code: String, success: (String) -> Unit, error: (String) -> Unit) {
        viewModelScope.launch {
            try {
                val response = ticketRepository.validateFlexCode(eventId, code)
                // Published before success runs, so observers already hold the credits when the
                // caller reacts to the code.
                _creditCodeResponse.value = response
                // The code from the server is preferred; when the answer carries none, the code
                // the user typed is passed to success instead.
                success(response.code ?: code)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                error(NetworkRequestHelpers.handleException(e))
            }
        }
    }
}
