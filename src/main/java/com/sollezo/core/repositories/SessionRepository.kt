package com.sollezo.core.repositories

import androidx.lifecycle.LiveData
import com.sollezo.core.datasources.AuthResponse
import com.sollezo.core.datasources.DeleteAccountResponse
import com.sollezo.core.datasources.NotificationRequest
import com.sollezo.core.datasources.RankingAttendanceResponse
import com.sollezo.core.datasources.RankingStarsResponse
import com.sollezo.core.datasources.ValidateCodeResponse
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.db.entity.Success
import com.sollezo.core.models.BMCard
import com.sollezo.core.models.BMCardProcessor
import com.sollezo.core.models.BMCardToken
import com.sollezo.core.models.BMTeamBalance
import com.sollezo.core.models.StoreOrder
import com.sollezo.core.models.TaxDataResponse
import com.sollezo.core.models.UserOrders
import com.sollezo.core.models.UserTax
import com.sollezo.core.models.UserTaxUpdate

/**
 * The signed-in session: the stored user and what was loaded for it (cards, balances, orders, tax
 * data), kept here so every view model sees the same values, plus the calls that change them.
 */
interface SessionRepository {

    /**
     * The BM-Time and BM-Signature values that the server issued through bm/headers, asked for on
     * first use. Either is null when none could be had.
     */
    suspend fun setHeaders(): Pair<String?, String?>

    /**
     * Asks bm/headers for a new BM-Time and BM-Signature pair and keeps it for the next calls.
     */
    suspend fun generateHeadersAndMakeRequest()

    fun getUser(): LiveData<BMUser?>

    val cards: LiveData<List<BMCard>?>
    val balances: LiveData<List<BMTeamBalance>?>
    val orders: LiveData<List<UserOrders>?>

    suspend fun signInPhone(typeMsg: String, phone: String): AuthResponse

    suspend fun validateCode(phoneNumber: String, auth: String, code: String): ValidateCodeResponse

    suspend fun getUserLogin(publicKey: String?): BMUser

    suspend fun signIn(accessToken: String, sessionType: String)

    suspend fun updateUser(name: String?, email: String?)

    suspend fun updateUserLogin(publicKey: String?, name: String, email: String): BMUser

    suspend fun getUserBalances(): List<BMTeamBalance>

    suspend fun getUserCards(): List<BMCard>

    suspend fun deleteCard(card: BMCard): List<BMCard>

    suspend fun saveCard(tokens: List<BMCardToken>): List<BMCard>

    suspend fun getUserCardProcessors(): List<BMCardProcessor>

    suspend fun getUserTax(publicKey: String?, userID: Int): TaxDataResponse

    suspend fun saveUserTax(publicKey: String?, userTax: UserTax?)

    suspend fun updateUserTax(publicKey: String?, userTax: UserTaxUpdate?)

    suspend fun saveTokenFC(request: NotificationRequest): Success

    suspend fun getOrders(): List<UserOrders>

    suspend fun getUserStoreOrders(): List<StoreOrder>

    suspend fun linkPurchase(barcode: String?, purchaseCode: String?): Boolean

    suspend fun changeTicketOwner(
        purchaseID: Int,
        eventID: Int,
        recipientPhoneNumber: String,
        seatIDs: List<Int>
    ): Success

    suspend fun transferTicket(
        recipientPhoneNumber: String,
        seatID: Int?,
        seatIDs: Array<Int?>?,
        eventID: Int,
        purchaseID: Int,
        resale: Int
    ): Success?

    suspend fun deleteTransferTicket(seatID: Int, eventID: Int, purchaseID: Int, resale: Int): Success

    suspend fun getSeatRankingStars(orderID: Int, seatID: Int): RankingStarsResponse

    suspend fun getSeatRankingAccess(orderID: Int, seatID: Int): RankingAttendanceResponse

    suspend fun deleteAccount(): DeleteAccountResponse

    suspend fun sessionOut(): DeleteAccountResponse

    /**
     * Local sign-out: forgets the stored user and everything loaded for it.
     */
    suspend fun signOut()
}
