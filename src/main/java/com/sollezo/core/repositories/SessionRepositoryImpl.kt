/*
 * Holds the signed-in session for the app and carries out each SessionRepository call. The public
 * methods run their work inside executeWithRetry, mostly through extension helpers that read the
 * internal data sources, team and store ids and LiveData fields here. Every call is signed with
 * the BM-Time and BM-Signature pair, which setHeaders fetches once and
 * generateHeadersAndMakeRequest renews under a mutex. setUser and signOut keep the memory service,
 * the users table and the LiveData in step, and signInPhone must run before validateCode, since it
 * makes the Session-Id that the validation sends.
 */
package com.sollezo.core.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sollezo.core.datasources.AuthResponse
import com.sollezo.core.datasources.DeleteAccountResponse
import com.sollezo.core.datasources.NotificationRequest
import com.sollezo.core.datasources.RankingAttendanceResponse
import com.sollezo.core.datasources.RankingStarsResponse
import com.sollezo.core.datasources.SollezoCoreDataSource
import com.sollezo.core.datasources.SollezoCoreTicketDataSource
import com.sollezo.core.datasources.StoreOrdersDataSource
import com.sollezo.core.datasources.ValidateCodeRequest
import com.sollezo.core.datasources.ValidateCodeResponse
import com.sollezo.core.db.SollezoCoreDatabase
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.db.entity.Success
import com.sollezo.core.di.SollezoProperties
import com.sollezo.core.models.BMCard
import com.sollezo.core.models.BMCardProcessor
import com.sollezo.core.models.BMCardToken
import com.sollezo.core.models.BMTeamBalance
import com.sollezo.core.models.StoreOrder
import com.sollezo.core.models.TaxDataResponse
import com.sollezo.core.models.UserOrders
import com.sollezo.core.models.UserTax
import com.sollezo.core.models.UserTaxUpdate
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.utils.HeadersUtil
import com.prilero.prilero.ui.homev2.utils.executeWithRetry
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import java.util.UUID

/**
 * One instance (a Koin singleton) holds the session for the whole app. Most members are carried
 * out by the extension helpers in this package, which read the members below.
 */
class SessionRepositoryImpl(
    private val context: Context,
    coreDataSource: SollezoCoreDataSource,
    internal val storeOrdersDataSource: StoreOrdersDataSource,
    sollezoCoreTicketDataSource: SollezoCoreTicketDataSource,
    private val database: SollezoCoreDatabase,
    internal val memoryService: SollezoMemoryService,
    core_session_team_id: Int?,
    apiUrl: String
) : SessionRepository, KoinComponent {

    /**
     * Kept as internal properties so the extension helpers can reach the data sources and the team
     * id given at construction; teamID may be null.
     */
    internal val sollezoCoreDataSource: SollezoCoreDataSource = coreDataSource
    internal val sollezoTicketDataSource: SollezoCoreTicketDataSource = sollezoCoreTicketDataSource
    internal val teamID: Int? = core_session_team_id

    /**
     * An empty store id means store orders are not filtered.
     */
    internal val storeId: String = getKoin().getProperty(SollezoProperties.STORE_ID, "")

    /**
     * The user saved by the last session is there from the start, so a signed-in user is seen at
     * once.
     */
    private val _user = MutableLiveData<BMUser?>(memoryService.bmUser)
    /**
     * Filled by the helpers; in this class only signOut resets them, to null, so null means
     * nothing has been loaded for this session. _taxs has no public LiveData.
     */
    internal val _cards = MutableLiveData<List<BMCard>?>()
    internal val _balances = MutableLiveData<List<BMTeamBalance>?>()
    internal val _ordersSR = MutableLiveData<List<UserOrders>?>()
    internal val _taxs = MutableLiveData<TaxDataResponse?>()

    /**
     * Read-only views over the same fields, so observers cannot post values.
     */
    override val cards: LiveData<List<BMCard>?> get() = _cards
    override val balances: LiveData<List<BMTeamBalance>?> get() = _balances
    override val orders: LiveData<List<UserOrders>?> get() = _ordersSR

    /**
     * BM-Time and BM-Signature as the server issued them; null until bm/headers has answered.
     */
    @Volatile
    private var bmTime: String? = null
    /**
     * Volatile so a reader on any thread sees the latest pair without taking the mutex; in this
     * class they are written only inside headersMutex.
     */
    @Volatile
    private var bmSignature: String? = null
    private val headersMutex = Mutex()

    /**
     * The Session-Id that binds the phone sign-in request to the code validation; a new one is
     * made for every code sent.
     */
    private var phoneSessionID: String? = null

    /**
     * Backed by _user; setUser and signOut are the only places in this class that change it.
     */
    override fun getUser(): LiveData<BMUser?> = _user

    /**
     * Keeps the user in the memory service first (other screens read it from there right after
     * sign-in), then in the users table, then tells the observers.
     */
    internal suspend fun setUser(user: BMUser) {
        memoryService.bmUser = user
        // Clearing the table before inserting keeps it to one row: REPLACE alone only overwrites a
        // row with the same id, so signing in as another user would leave two rows.
        database.bmUserDao().deleteAll()
        database.bmUserDao().insert(user)
        // postValue, as this suspend function may run off the main thread.
        _user.postValue(user)
    }

    override suspend fun setHeaders(): Pair<String?, String?> {
        // Only a missing value triggers a request; once both are set, they are reused for every
        // call.
        if (bmTime == null || bmSignature == null) {
            try {
                generateHeadersAndMakeRequest()
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled coroutine stops; any other failure is
                // logged and the nulls are returned, leaving callers to send the fallback strings.
                if (e is kotlinx.coroutines.CancellationException) throw e
                e.printStackTrace()
            }
        }
        return Pair(bmTime, bmSignature)
    }

    override suspend fun generateHeadersAndMakeRequest() {
        // Calls that fail together wait here, so one request renews the pair for all of them.
        val used = bmTime
        // bmTime is read before the lock: if it has changed while waiting, another caller has
        // already renewed it. Example: two calls holding "A" both arrive; the first fetches "B",
        // and the second then sees "B" ≠ "A" and returns without a request. On first use, used is
        // null, so the first fetch also serves the rest.
        headersMutex.withLock {
            if (bmTime != null && bmTime != used) return
            // The current pair, or the fallback strings when none is kept, signs the request for a
            // new one; the user's public key may be null before sign-in.
            val response = sollezoCoreDataSource.getHeaders(
                HeadersUtil.getAuthorizationHeader(getUser().value?.publicKey),
                bmTime ?: "defaultKey1",
                bmSignature ?: "defaultBmsignature"
            )
            // If the response carries a null key, that value stays null and the next setHeaders
            // asks again.
            bmTime = response.key1
            bmSignature = response.key2
        }
    }

    override suspend fun signInPhone(typeMsg: String, phone: String): AuthResponse {
        // A new id for every code sent; the local copy is captured by the block, so any re-run of
        // it sends the same id even if phoneSessionID changes meanwhile.
        val sessionID = UUID.randomUUID().toString()
        phoneSessionID = sessionID
        return executeWithRetry { signInPhoneSession(sessionID, typeMsg, phone) }
    }

    override suspend fun validateCode(phoneNumber: String, auth: String, code: String): ValidateCodeResponse {
        // Headers are read inside the block, so each run uses the pair as it then stands.
        return executeWithRetry {
            val (keyHeader, bmSignature) = setHeaders()
            // phoneSessionID comes from the latest signInPhone. Without one (no code sent, or
            // after signOut) an empty Session-Id is sent, and a code from an earlier request goes
            // with the newer id.
            sollezoCoreDataSource.validateCode(
                phoneSessionID ?: "",
                keyHeader ?: "defaultKey1",
                bmSignature ?: "defaultBmsignature",
                ValidateCodeRequest(
                    phoneNumber = phoneNumber,
                    auth = auth,
                    code = code
                )
            )
        }
    }

    /**
     * Each of the following members hands one extension helper to executeWithRetry and returns
     * what it gives.
     */
    override suspend fun getUserLogin(publicKey: String?): BMUser =
        executeWithRetry { loadUserPurchasesLogin(publicKey) }

    override suspend fun signIn(accessToken: String, sessionType: String) =
        executeWithRetry { signInSession(accessToken, sessionType) }

    override suspend fun updateUser(name: String?, email: String?) =
        executeWithRetry { updateUserSession(name, email) }

    override suspend fun updateUserLogin(publicKey: String?, name: String, email: String): BMUser =
        executeWithRetry { updateUserLoginSession(publicKey, name, email) }

    override suspend fun getUserBalances(): List<BMTeamBalance> =
        executeWithRetry { loadUserBalances() }

    override suspend fun getUserCards(): List<BMCard> =
        executeWithRetry { loadUserCards() }

    override suspend fun deleteCard(card: BMCard): List<BMCard> =
        executeWithRetry { deleteCardRequest(card) }

    override suspend fun saveCard(tokens: List<BMCardToken>): List<BMCard> =
        executeWithRetry { saveCardAndRefresh(tokens) }

    override suspend fun getUserCardProcessors(): List<BMCardProcessor> =
        executeWithRetry { loadUserCardProcessors() }

    override suspend fun getUserTax(publicKey: String?, userID: Int): TaxDataResponse =
        executeWithRetry { fetchUserTax(publicKey, userID) }

    override suspend fun saveUserTax(publicKey: String?, userTax: UserTax?) =
        executeWithRetry { saveUserTaxRequest(publicKey, userTax) }

    override suspend fun updateUserTax(publicKey: String?, userTax: UserTaxUpdate?) =
        executeWithRetry { updateUserTaxSession(publicKey, userTax) }

    override suspend fun saveTokenFC(request: NotificationRequest): Success =
        executeWithRetry { saveTokenFCRequest(request) }

    override suspend fun getOrders(): List<UserOrders> =
        executeWithRetry { ordersSessionRequest() }

    override suspend fun getUserStoreOrders(): List<StoreOrder> =
        executeWithRetry { loadUserStoreOrders() }

    override suspend fun linkPurchase(barcode: String?, purchaseCode: String?): Boolean =
        executeWithRetry { linkPurchaseAndRefresh(barcode, purchaseCode) }

    override suspend fun changeTicketOwner(
        purchaseID: Int,
        eventID: Int,
        recipientPhoneNumber: String,
        seatIDs: List<Int>
    ): Success = executeWithRetry { changeTicketOwnerRequest(purchaseID, eventID, recipientPhoneNumber, seatIDs) }

    /**
     * Takes one seatID or an array seatIDs, either nullable, plus resale, and passes all of them
     * to transferTicketSession as given; the result may be null.
     */
    override suspend fun transferTicket(
        recipientPhoneNumber: String,
        seatID: Int?,
        seatIDs: Array<Int?>?,
        eventID: Int,
        purchaseID: Int,
        resale: Int
    ): Success? = executeWithRetry {
        transferTicketSession(recipientPhoneNumber, seatID, seatIDs, eventID, purchaseID, resale)
    }

    override suspend fun deleteTransferTicket(seatID: Int, eventID: Int, purchaseID: Int, resale: Int): Success =
        executeWithRetry { deleteTransferTicketRequest(seatID, eventID, purchaseID, resale) }

    override suspend fun getSeatRankingStars(orderID: Int, seatID: Int): RankingStarsResponse =
        executeWithRetry { loadSeatRankingStars(orderID, seatID) }

    override suspend fun getSeatRankingAccess(orderID: Int, seatID: Int): RankingAttendanceResponse =
        executeWithRetry { seatRankingAccessRequest(orderID, seatID) }

    override suspend fun deleteAccount(): DeleteAccountResponse =
        executeWithRetry { deleteAccountRequest() }

    override suspend fun sessionOut(): DeleteAccountResponse =
        executeWithRetry { sessionOutRequest() }

    /**
     * The users table is cleared before the memory service. phoneSessionID is reset so a later
     * validateCode cannot reuse the old session, and every LiveData goes to null, _taxs included;
     * the header pair is kept.
     */
    override suspend fun signOut() {
        database.bmUserDao().deleteAll()
        memoryService.bmUser = null
        memoryService.setOrdersMemoryS(listOf())
        phoneSessionID = null
        _user.postValue(null)
        _cards.postValue(null)
        _balances.postValue(null)
        _ordersSR.postValue(null)
        _taxs.postValue(null)
    }
}
