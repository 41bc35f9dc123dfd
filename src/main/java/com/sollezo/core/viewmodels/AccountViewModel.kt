/*
 * Wraps SessionRepository calls for the screens. Most calls run in viewModelScope through request,
 * which turns the result or the exception into a ResponseHandler for the caller's callback. Calls
 * that return nothing use action, which splits that result into onSuccess or onError. user,
 * balances, cards and orders are read from the repository's LiveData, so they change only when the
 * repository changes them. The view model also owns a Kronos network clock that is built lazily,
 * and onCleared shuts it down only if it was ever built.
 */
package com.sollezo.core.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import com.sollezo.core.datasources.AuthResponse
import com.sollezo.core.datasources.DeleteAccountResponse
import com.sollezo.core.datasources.ValidateCodeResponse
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.db.entity.Success
import com.sollezo.core.helpers.NetworkRequestHelpers
import com.sollezo.core.models.BMCard
import com.sollezo.core.models.BMTeamBalance
import com.sollezo.core.models.ResponseHandler
import com.sollezo.core.models.StoreOrder
import com.sollezo.core.models.TaxDataResponse
import com.sollezo.core.models.UserOrders
import com.sollezo.core.models.UserTax
import com.sollezo.core.models.UserTaxUpdate
import com.sollezo.core.repositories.SessionRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The session seen by the screens. The user, cards, balances and orders are the repository's, so
 * every instance of this view model shows the same ones.
 */
class AccountViewModel(
    private val sessionRepository: SessionRepository,
    isDebugging: Boolean,
    appBundleName: String,
    appBuildNumber: String,
    private val context: Context
) : ViewModel() {

    /**
     * This is a getter, so each read calls getUser() again.
     */
    val user: LiveData<BMUser?>
        get() = sessionRepository.getUser()

    /**
     * Taken from the user LiveData's current value on each read, so it is null while that LiveData
     * holds no user, and it is not observed.
     */
    val publicKey: String?
        get() = user.value?.publicKey

    val balances: LiveData<List<BMTeamBalance>?>
        get() = sessionRepository.balances

    val cards: LiveData<List<BMCard>?>
        get() = sessionRepository.cards

    /**
     * Starts false and is changed only by isCardSelected.
     */
    private val _cardSelected = MutableLiveData(false)
    val cardSelected: LiveData<Boolean>
        get() = _cardSelected

    /**
     * Set inside the lazy initializer, so it becomes true only once kronosClock has been read.
     */
    private var kronosClockStarted = false

    /**
     * The network clock that ticket codes are timed with; until it has synced it gives the device
     * time.
     */
    val kronosClock: KronosClock by lazy {
        // The application context is used so the clock does not keep this context alive. Syncing
        // starts in the background the first time the clock is read.
        AndroidClockFactory.createKronosClock(context.applicationContext).also {
            it.syncInBackground()
            kronosClockStarted = true
        }
    }

    /**
     * The property kronosClock already has a JVM getter named getKronosClock. JvmName gives this
     * function a different JVM name so the two do not clash.
     */
    @JvmName("kronosClockInstance")
    fun getKronosClock(): KronosClock = kronosClock

    override fun onCleared() {
        // Reading kronosClock while the flag is false would build and start a clock only to stop
        // it.
        if (kronosClockStarted) kronosClock.shutdown()
        super.onCleared()
    }

    fun isCardSelected(selected: Boolean) {
        _cardSelected.value = selected
    }

    /**
     * Runs a repository call and reports its result, or the error message, through onResponse.
     */
    private fun <T> request(onResponse: (ResponseHandler<T>) -> Unit, call: suspend () -> T) {
        // Because this runs in viewModelScope, clearing the view model cancels the call, and
        // onResponse is then never called.
        viewModelScope.launch {
            val result = try {
                ResponseHandler(call())
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops, instead of reporting a
                // cancelled call as a failed one.
                if (e is CancellationException) throw e
                e.printStackTrace()
                // Any other exception becomes a ResponseHandler that carries the message built by
                // handleException.
                ResponseHandler<T>(error = NetworkRequestHelpers.handleException(e))
            }
            onResponse(result)
        }
    }

    /**
     * Runs a repository call that answers nothing, then onSuccess, or onError with the error message.
     */
    private fun action(onSuccess: () -> Unit, onError: (String) -> Unit, call: suspend () -> Unit) {
        // onError runs when the result carries an error message, and onSuccess runs otherwise. let
        // returns Unit when there is an error, so the elvis branch is skipped in that case.
        request<Unit>({ result -> result.error?.let(onError) ?: onSuccess() }) { call() }
    }

    fun signInPhone(phone: String, typeMsg: String, onResponse: (ResponseHandler<AuthResponse>) -> Unit) {
        // The repository takes typeMsg before phone, so the two are swapped here.
        request(onResponse) { sessionRepository.signInPhone(typeMsg, phone) }
    }

    fun validateCode(auth: String, code: String, phoneNumber: String, onResponse: (ResponseHandler<ValidateCodeResponse>) -> Unit) {
        // The repository takes phoneNumber first, then auth and code.
        request(onResponse) { sessionRepository.validateCode(phoneNumber, auth, code) }
    }

    /**
     * With no public key there is no user to refresh, so nothing is asked.
     */
    fun getUserLogin(publicKey: String?, onResponse: (ResponseHandler<BMUser>) -> Unit) {
        // Returning here means onResponse is never called, so a caller with no key gets no answer.
        if (publicKey == null) return
        request(onResponse) { sessionRepository.getUserLogin(publicKey) }
    }

    fun signIn(token: String, type: String, onSuccess: () -> Unit, onError: (String?) -> Unit) {
        // onError accepts a nullable String, and action passes it only non-null messages.
        action(onSuccess, onError) { sessionRepository.signIn(token, type) }
    }

    /**
     * onError gets the exception's own message (for an HTTP error, "HTTP <code> <reason>").
     */
    fun updateUser(name: String?, email: String?, onSuccess: () -> Unit, onError: (String?) -> Unit) {
        // This call does not go through request. onError gets the exception's own message rather
        // than the handleException text, and that message may be null.
        viewModelScope.launch {
            try {
                sessionRepository.updateUser(name, email)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                onError(e.message)
                // Returning here skips onSuccess after a failure.
                return@launch
            }
            onSuccess()
        }
    }

    fun updateUserLogin(publicKey: String?, name: String, email: String, onSuccess: () -> Unit, onError: (String?) -> Unit) {
        // publicKey is passed on as given, even when it is null.
        action(onSuccess, onError) { sessionRepository.updateUserLogin(publicKey, name, email) }
    }

    fun getUserBalances(onResponse: (ResponseHandler<List<BMTeamBalance>>) -> Unit) {
        request(onResponse) { sessionRepository.getUserBalances() }
    }

    fun getUserCards(onResponse: (ResponseHandler<List<BMCard>>) -> Unit) {
        request(onResponse) { sessionRepository.getUserCards() }
    }

    fun deleteCard(card: BMCard, onResponse: (ResponseHandler<List<BMCard>>) -> Unit) {
        request(onResponse) { sessionRepository.deleteCard(card) }
    }

    fun deleteAccount(onResponse: (ResponseHandler<DeleteAccountResponse>) -> Unit) {
        request(onResponse) { sessionRepository.deleteAccount() }
    }

    /**
     * Ends the session on the server; the stored user is forgotten by signOut.
     */
    fun sessionOut(onResponse: (ResponseHandler<DeleteAccountResponse>) -> Unit) {
        request(onResponse) { sessionRepository.sessionOut() }
    }

    fun signOut() {
        // There is no callback, so the caller is not told when sign-out has finished.
        viewModelScope.launch {
            sessionRepository.signOut()
        }
    }

    fun getUserTax(bmKey: String?, idUser: Int, onResponse: (ResponseHandler<TaxDataResponse>) -> Unit) {
        // bmKey comes from the caller, while saveUserTax and updateUserTax use the current user's
        // publicKey.
        request(onResponse) { sessionRepository.getUserTax(bmKey, idUser) }
    }

    fun saveUserTax(userTax: UserTax, onSuccess: () -> Unit, onError: (String) -> Unit) {
        // publicKey is read when the coroutine runs the call. It is the key of the user held at
        // that moment, or null if none is held.
        action(onSuccess, onError) { sessionRepository.saveUserTax(publicKey, userTax) }
    }

    fun updateUserTax(userTax: UserTaxUpdate, onSuccess: () -> Unit, onError: (String) -> Unit) {
        action(onSuccess, onError) { sessionRepository.updateUserTax(publicKey, userTax) }
    }

    /**
     * The orders of the user as last loaded.
     */
    fun getOrdersAccount(): LiveData<List<UserOrders>?> = sessionRepository.orders

    /**
     * Loads the orders again; observers of getOrdersAccount() get them too.
     */
    fun getOrdersAccount(onResponse: (ResponseHandler<List<UserOrders>>) -> Unit) {
        request(onResponse) { sessionRepository.getOrders() }
    }

    fun getUserStoreOrders(onResponse: (ResponseHandler<List<StoreOrder>>) -> Unit) {
        request(onResponse) { sessionRepository.getUserStoreOrders() }
    }

    fun linkPurchase(purchaseCode: String, barcode: String, onResponse: (ResponseHandler<Boolean>) -> Unit) {
        // The repository takes barcode before purchaseCode.
        request(onResponse) { sessionRepository.linkPurchase(barcode, purchaseCode) }
    }

    fun changeTicketOwner(
        purchaseID: Int,
        eventID: Int,
        recipientPhoneNumber: String,
        seatIDs: List<Int?>,
        onResponse: (ResponseHandler<Success>) -> Unit
    ) {
        request(onResponse) {
            // Null seat ids are dropped before the call; for example, [4, null, 7] sends [4, 7].
            sessionRepository.changeTicketOwner(purchaseID, eventID, recipientPhoneNumber, seatIDs.filterNotNull())
        }
    }

    fun transferTicket(
        recipientPhoneNumber: String,
        seatID: Int?,
        seatIDs: Array<Int?>?,
        eventID: Int,
        purchaseID: Int,
        resale: Int,
        onResponse: (ResponseHandler<Success?>) -> Unit
    ) {
        request(onResponse) {
            // Unlike changeTicketOwner, seatID and seatIDs are passed on unchanged, nulls
            // included.
            sessionRepository.transferTicket(recipientPhoneNumber, seatID, seatIDs, eventID, purchaseID, resale)
        }
    }

    fun deleteTransfer(seatID: Int, eventID: Int, purchaseID: Int, resale: Int, onResponse: (ResponseHandler<Success>) -> Unit) {
        request(onResponse) { sessionRepository.deleteTransferTicket(seatID, eventID, purchaseID, resale) }
    }
}
