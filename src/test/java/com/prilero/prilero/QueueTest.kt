/*
 * Drives one buyer through a full purchase behind a waiting room: search for the event, pass the
 * queue, register a pre-sale code, buy one VIP ticket by card, and check that the purchase ends
 * the queue session. Each screen is started by hand from the intent its predecessor queued, so the
 * steps must run in this order. waitFor polls until each asynchronous answer shows up. The queue
 * token read after the queue is kept and used at the end to show the server no longer has the
 * session.
 */
package com.prilero.prilero

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.prilero.prilero.ui.main.EventLoadingActivity
import com.prilero.prilero.ui.search.BMSearchActivity
import com.prilero.prilero.ui.search.BMSearchFragment
import com.sollezo.core.queueit.QueueIt
import com.sollezo.core.repositories.QueueItRepository
import com.sollezo.tickets.R
import com.sollezo.tickets.ui.cards.CardFragment
import com.sollezo.tickets.ui.presale.AddPreSaleTicketActivity
import com.sollezo.tickets.ui.presale.PreSaleActivity
import com.sollezo.tickets.ui.purchase.BMVenueListFragment
import com.sollezo.tickets.ui.purchase.ConfirmationFragment
import com.sollezo.tickets.ui.purchase.PurchaseActivity
import com.sollezo.tickets.ui.purchase.PurchaseSummaryFragment
import com.sollezo.tickets.ui.purchase.TransactionProvidersFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class QueueTest : PurchaseAppTest() {

    @Test
    fun waitingRoomLetsAnaIntoThePreSaleAndHerPurchaseEndsItsSession() {
        val ana = signIn()

        // Event 3 has a waiting room: opening it from the search passes through the queue first.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A bare FragmentActivity serves as the caller: start only queues the intent on it, and
        // the next line takes that intent and launches the search screen from it.
        BMSearchActivity.start(host, "Cometas")
        val search = start<BMSearchActivity>(shadowOf(host).nextStartedActivity)
        val results = search.findViewById<RecyclerView>(com.prilero.prilero.R.id.rvSearch)
        // The search history loads as the screen opens; if it comes after the answer it takes the
        // list, until the search that the typed name also scheduled answers again.
        waitFor("the event found") {
            // Seeing the history header means the history answer replaced the results, so the main
            // looper is moved on by SEARCH_TIMEOUT to let the rescheduled search fire and fill the
            // list again.
            if ("ÚLTIMAS BÚSQUEDAS" in texts(results)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BMSearchFragment.SEARCH_TIMEOUT))
            layout(results)
            rowWith(results, "Los Cometas: Gira Órbita") != null
        }
        click(rowWith(results, "Los Cometas: Gira Órbita")!!)
        waitFor("the queue passed") { shadowOf(search).peekNextStartedActivity() != null }
        // Passing the queue leaves its token in shared preferences; the test keeps it to cancel
        // the same session after the purchase.
        val queueID = QueueIt().getTokenInSharedPreferences(app)
        assertTrue(queueID.isNotEmpty())

        // Past the queue, the pre-sale: Ana registers her code and goes on to buy.
        val loading = start<EventLoadingActivity>(shadowOf(search).nextStartedActivity)
        waitFor("the pre-sale screen") { shadowOf(loading).peekNextStartedActivity() != null }
        val preSale = start<PreSaleActivity>(shadowOf(loading).nextStartedActivity)
        // The intent the pre-sale screen started for a result is kept as the request, so the
        // result handed back after the add screen matches it.
        val request = startedForResult(preSale, AddPreSaleTicketActivity::class.java).intent
        val add = start<AddPreSaleTicketActivity>(request)
        val options = add.findViewById<RecyclerView>(R.id.rvPreSaleOptions)
        layout(options)
        // The code is typed into the first option's field; the rows must be laid out first or
        // getChildAt(0) has no view.
        options.getChildAt(0).findViewById<TextView>(R.id.tiOption).text = "ORBITA-001"
        click(add.findViewById(R.id.btnAdd))
        waitFor("the ticket registered") { add.isFinishing }
        // The add screen's result code is handed back to the pre-sale screen against the original
        // request, standing in for the system's delivery when add finishes.
        shadowOf(preSale).receiveResult(request, shadowOf(add).resultCode, null)
        val continueButton = preSale.findViewById<View>(R.id.btnContinue)
        waitFor("the pre-sale ticket") { continueButton.isEnabled }
        click(continueButton)

        // Her code is for VIP: one VIP ticket, paid by card (the charge let through).
        val purchase = start<PurchaseActivity>(shadowOf(preSale).nextStartedActivity)
        // waitForStep waits until the purchase shows the fragment of the given type and returns
        // it; its view holds the zone list.
        val sections = waitForStep<BMVenueListFragment>(purchase).requireView().findViewById<RecyclerView>(R.id.rvZones)
        waitFor("the pre-sale sections") { layout(sections); rowWith(sections, "VIP") != null }
        // One tap on the VIP row's ivMore control adds the single ticket that the code allows.
        click(rowWith(sections, "VIP")!!.findViewById(R.id.ivMore))
        next(purchase)
        waitForStep<TransactionProvidersFragment>(purchase)
        waitFor("the providers") { providerRow(purchase, "Tarjeta de crédito / débito") != null }
        click(providerRow(purchase, "Tarjeta de crédito / débito")!!)
        next(purchase)
        val card = waitForStep<CardFragment>(purchase).requireView()
        card.findViewById<TextView>(R.id.tiCardHolder).text = "Ana López"
        card.findViewById<TextView>(R.id.tiCardNumber).text = "4111111111111111"
        card.findViewById<TextView>(R.id.tiExpiration).text = "1230"
        card.findViewById<TextView>(R.id.tiCvv).text = "123"
        next(purchase)
        waitForStep<ConfirmationFragment>(purchase)
        backend.setCardChargesPaid(true)
        // finally turns the paid-charge setting off again, even if the summary never appears and
        // the wait fails.
        try {
            next(purchase)
            waitForStep<PurchaseSummaryFragment>(purchase)
        } finally {
            backend.setCardChargesPaid(false)
        }

        // The summary ends the waiting-room session: forgotten here, and already removed at the server.
        assertEquals("", QueueIt().getTokenInSharedPreferences(app))
        // Cancelling again with the saved queue ID must fail, which shows the session was already
        // removed at the server and not only forgotten on the device.
        val again = runBlocking { GlobalContext.get().get<QueueItRepository>().cancelSession(ana.publicKey!!, queueID) }
        assertFalse(again.success)
        // The purchase screen reports RESULT_OK to whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(purchase).resultCode)
    }
}
