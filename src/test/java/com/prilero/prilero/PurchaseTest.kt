package com.prilero.prilero

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode
import com.google.android.material.textfield.TextInputLayout
import com.sollezo.core.models.UserOrders
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.tickets.R
import com.sollezo.tickets.datasources.AvailableSeatsToBurnRequest
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.repositories.BMTicketRepository
import com.sollezo.tickets.ui.cards.BMCardsFragment
import com.sollezo.tickets.ui.cards.CardFragment
import com.sollezo.tickets.ui.complements.ComplementsFragment
import com.sollezo.tickets.ui.extras.SeatExtrasFragment
import com.sollezo.tickets.ui.purchase.BMVenueListFragment
import com.sollezo.tickets.ui.purchase.ConfirmationFragment
import com.sollezo.tickets.ui.purchase.FragmentTax
import com.sollezo.tickets.ui.purchase.OpenPayCashConfirmationFragment
import com.sollezo.tickets.ui.purchase.OxxoPayConfirmationFragment
import com.sollezo.tickets.ui.purchase.PromotionsFragment
import com.sollezo.tickets.ui.purchase.PurchaseActivity
import com.sollezo.tickets.ui.purchase.PurchaseSummaryFragment
import com.sollezo.tickets.ui.purchase.SectionFragment
import com.sollezo.tickets.ui.purchase.TransactionProvidersFragment
import com.sollezo.tickets.ui.purchase.UnnumberedSectionFragment
import com.sollezo.tickets.ui.purchase.VenueFragment
import com.sollezo.tickets.ui.purchase.VenueZonesFragment
import com.sollezo.tickets.ui.purchase.WebPaymentValidationFragment
import com.sollezo.tickets.ui.utils.ThreeDSChallengeActivity
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import com.sollezo.core.R as CoreR

class PurchaseTest : PurchaseAppTest() {

    @Test
    fun declinedPaymentsMakeNoOrderUntilACardChargeIsPaid() {
        signIn()
        val ordersBefore = orders().map(UserOrders::id)

        // Mercado Pago first. The confirmation gives the match's own clock time, as the home does.
        val purchase = choosePayment(PurchaseInput("1"), "Te redigiremos a Mercado Pago para realizar el proceso", quantity = 2)
        val confirmation = waitForStep<ConfirmationFragment>(purchase).requireView()
        assertTrue(confirmation.findViewById<TextView>(R.id.tvDateTime).text.endsWith("19:00 hrs"))
        next(purchase)
        // Its checkout page declines the charge and sends the page to the shop's error address.
        val page = waitForStep<WebPaymentValidationFragment>(purchase).requireView().findViewById<WebView>(R.id.webViewPayment)
        val checkout = URL(shadowOf(page).lastLoadedUrl).openConnection() as HttpURLConnection
        checkout.instanceFollowRedirects = false
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, checkout.getHeaderField("Location"))
        val webDeclined = waitForDialog(purchase)
        assertTrue(texts(webDeclined).toString(), "El banco declinó el cargo" in texts(webDeclined))
        click(webDeclined.findViewById(CoreR.id.btnPositive))
        // The bar is back, with no button to tap until a step gives it its action again.
        val button = purchase.findViewById<View>(R.id.btnNext)
        assertTrue(button.isShown && !button.isEnabled)
        purchase.onBackPressed()
        waitForStep<ConfirmationFragment>(purchase)
        purchase.onBackPressed()

        chooseProvider(purchase, "Tarjeta de crédito / débito")
        payWithNewCard(purchase, "4111111111111111")
        // The stand-in bank declines card charges by default: the user is told and no order is made.
        val declined = waitForDialog(purchase)
        assertTrue(texts(declined).toString(), "El banco declinó el cargo a tu tarjeta" in texts(declined))
        assertEquals(ordersBefore, orders().map(UserOrders::id))

        // With charges going through, the same purchase reaches the summary and the server holds the order.
        backend.setCardChargesPaid(true)
        try {
            click(declined.findViewById(CoreR.id.btnPositive))
            chooseProvider(purchase, "Tarjeta de crédito / débito")
            payWithNewCard(purchase, "4111111111111111")
            val summary = waitForStep<PurchaseSummaryFragment>(purchase).requireView()
            waitFor("the purchase confirmed") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
                "¡Compra exitosa!" in texts(summary)
            }
            // The summary hides the bottom bar, and its buy button with it.
            assertTrue("the buy button shows on the summary", !purchase.findViewById<View>(R.id.btnNext).isShown)
        } finally {
            backend.setCardChargesPaid(false)
        }
        val order = orders().first { it.id !in ordersBefore }
        assertEquals(1, order.eventID)
        assertTrue(order.isPaid)
        assertEquals(2, order.seats.size)
    }

    @Test
    fun aNumberedSeatIsHeldOnlyForTheReservationTime() {
        signIn()
        val purchase = startPurchase(PurchaseInput("1"))
        waitForStep<PromotionsFragment>(purchase)
        click(purchase.findViewById(R.id.btnOmit))
        // The venue map is a web page: tapping section 101 calls the page's bridge.
        val venueMap = waitForStep<VenueFragment>(purchase).requireView().findViewById<WebView>(R.id.wvVenue)
        callBridge(venueMap, "selectSection", "101")
        next(purchase)
        // The seat map is a web page too: the user taps a free seat of the section.
        val seatMap = waitForStep<SectionFragment>(purchase).requireView().findViewById<WebView>(R.id.wvSection)
        val viewModel = ViewModelProvider(purchase)[PurchaseViewModel::class.java]
        waitFor("the section's seats") { viewModel.sectionWithSeats.value?.seats != null }
        val seat = viewModel.sectionWithSeats.value!!.seats!!.first { it.available == 1 }
        callBridge(seatMap, "selectSeat", seat.code)
        assertEquals("SUBTOTAL (1)", purchase.findViewById<TextView>(R.id.tvPurchaseInfo).text.toString())
        next(purchase)
        chooseProvider(purchase, "Tarjeta de crédito / débito")

        // The seat is held for ten minutes, counted down on screen.
        val timer = purchase.findViewById<TextView>(R.id.tvTimer)
        assertTrue(timer.text.toString(), Regex("\\d+:\\d\\d").matches(timer.text))
        enterCard(purchase, "4111111111111111")
        waitForStep<ConfirmationFragment>(purchase)

        // Once the hold runs out at the server the reservation can no longer be paid.
        backend.expireReservations()
        next(purchase)
        val expired = waitForDialog(purchase)
        assertTrue(texts(expired).toString(), "Tu reservación expiró, elige tus lugares de nuevo" in texts(expired))

        // And when the countdown reaches zero the purchase screen closes, cancelled.
        val (minutes, seconds) = timer.text.split(":").map { it.toLong() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(minutes * 60 + seconds + 30))
        assertTrue(purchase.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(purchase).resultCode)
    }

    @Test
    fun promotionAndComplementsMakeTheTotalAndACashReferenceLeavesTheOrderPending() {
        signIn()
        val ordersBefore = orders().map(UserOrders::id)
        val purchase = startPurchase(PurchaseInput("2"))

        // The 10% promotion lowers the Pista tickets from $600 to $540.
        val promotions = waitForStep<PromotionsFragment>(purchase).requireView().findViewById<RecyclerView>(R.id.rvPromotions)
        click(row(promotions, "LUNA10", 0).findViewById(R.id.promoCard))
        next(purchase)
        val sections = waitForStep<BMVenueListFragment>(purchase).requireView().findViewById<RecyclerView>(R.id.rvZones)
        waitFor("the discounted sections") { "$540.00" in texts(row(sections, "Pista", 0)) }
        repeat(2) { click(row(sections, "Pista", 0).findViewById(R.id.ivMore)) }
        assertEquals("$1080.00", purchase.findViewById<TextView>(R.id.tvPurchaseTotal).text.toString())
        next(purchase)

        // A parking spot ($150) as a complement.
        val complements = waitForStep<ComplementsFragment>(purchase).requireView().findViewById<RecyclerView>(R.id.rvComplementsItems)
        click(row(complements, "Auto", 0).findViewById(R.id.btnMore))
        next(purchase)

        // Each seat needs its attendee's name (Ana's own is filled in), and the purchase its terms.
        val extras = waitForStep<SeatExtrasFragment>(purchase).requireView()
        val seats = extras.findViewById<RecyclerView>(R.id.rvSeatExtras)
        layout(seats)
        seats.getChildAt(1).findViewById<TextView>(R.id.tiExtra).text = "Marta Ruiz"
        val terms = extras.findViewById<RecyclerView>(R.id.rvPurchaseExtras)
        layout(terms)
        terms.getChildAt(0).findViewById<TextView>(R.id.tiExtra).text = "Sí"
        next(purchase)

        // Tickets $1080 + 12% service fee $129.60 + the complement $150.
        waitForStep<TransactionProvidersFragment>(purchase)
        waitFor("the providers' total") { purchase.findViewById<TextView>(R.id.tvPurchaseInfo).text.toString() == "Total (2)" }
        chooseProvider(purchase, "Openpay Cash", wallet = false)
        val confirmation = waitForStep<ConfirmationFragment>(purchase).requireView()
        assertEquals("$1359.60", purchase.findViewById<TextView>(R.id.tvPurchaseTotal).text.toString())
        val details = texts(confirmation.findViewById<RecyclerView>(R.id.rvPurchaseDetails).also { layout(it) })
        assertTrue(details.toString(), details.containsAll(listOf("Subtotal", "$1230.00", "$129.60", "$1359.60")))
        next(purchase)

        // Paying cash gives a reference and leaves the order pending until it is paid at the store.
        val cash = waitForStep<OpenPayCashConfirmationFragment>(purchase).requireView()
        val reference = cash.findViewById<TextView>(R.id.tvReference).text.toString()
        assertTrue(reference, reference.length == 14)
        // It expires in the 2 hours that the provider's note gave.
        val expires = SimpleDateFormat("'Expira el' dd 'de' MMM yyyy',' HH:mm 'hrs'", Locale.getDefault())
            .parse(cash.findViewById<TextView>(R.id.tvExpiration).text.toString())!!
        assertEquals(120.0, (expires.time - System.currentTimeMillis()) / 60_000.0, 2.0)
        val order = orders().first { it.id !in ordersBefore }
        assertEquals(2, order.eventID)
        assertEquals(1359.6, order.total, 0.001)
        assertTrue(!order.isPaid)
        assertTrue(backend.payReference(reference))
        assertTrue(orders().first { it.id == order.id }.isPaid)
    }

    @Test
    fun anOxxoReferenceIsSavedAsAPicture() {
        signIn()
        val purchase = choosePayment(PurchaseInput("1"), "Paga en efectivo en tu oxxo más cercano", quantity = 1)
        waitForStep<ConfirmationFragment>(purchase)
        next(purchase)
        waitForStep<OxxoPayConfirmationFragment>(purchase)
        // From Android 10 on, saving to the pictures needs no storage permission.
        next(purchase)
        val saved = waitForDialog(purchase)
        assertTrue(texts(saved).toString(), "La imagen se ha guardado con exito" in texts(saved))
    }

    @Test
    fun aColombianEventAsksForTheBuyersTaxDataBeforeThePayment() {
        val ana = signIn()
        val purchase = startPurchase(PurchaseInput("8"))
        val sections = waitForStep<BMVenueListFragment>(purchase).requireView().findViewById<RecyclerView>(R.id.rvZones)
        waitFor("the sections") { layout(sections); "Tribuna" in texts(sections) }
        click(row(sections, "Tribuna", 0).findViewById(R.id.ivMore))
        next(purchase)

        // Ana has only a Mexican RFC: she adds her Colombian identity card for the invoice.
        val tax = waitForStep<FragmentTax>(purchase).requireView()
        waitFor("Ana's tax data") { tax.findViewById<View>(R.id.tvAddNew).isShown }
        click(tax.findViewById(R.id.tvAddNew))
        tax.findViewById<TextView>(R.id.tiName).text = "Ana"
        tax.findViewById<TextView>(R.id.tiLast).text = "López"
        tax.findViewById<TextView>(R.id.tiNumber).text = "1020304050"
        for (field in listOf(R.id.tiTypePerson, R.id.tiRegime)) {
            click(tax.findViewById(field))
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        }
        next(purchase)
        waitForStep<TransactionProvidersFragment>(purchase)
        val saved = runBlocking { GlobalContext.get().get<SessionRepository>().getUserTax(ana.publicKey, ana.id.toInt()) }.taxData
        assertTrue(saved.toString(), saved.any { it.identityID == "1020304050" && it.identity_type == "CC" && it.country == "CO" })
    }

    @Test
    fun cardDataIsCheckedBeforeAnyCharge() {
        signIn()
        val purchase = choosePayment(PurchaseInput("1"), "Tarjeta de crédito / débito", quantity = 1)
        val card = waitForStep<CardFragment>(purchase).requireView()

        // A card number too short, and nothing else: each field says what it is missing, and nothing is sent.
        card.findViewById<TextView>(R.id.tiCardNumber).text = "41111111"
        next(purchase)
        assertEquals("Ingrese el nombre", card.findViewById<TextInputLayout>(R.id.tilCardHolder).error.toString())
        assertEquals("La longitud del número de su tarjeta debe ser de 16 dígitos",
            card.findViewById<TextInputLayout>(R.id.tilCardNumber).error.toString())
        assertEquals("Ingrese una fecha de expiración válida", card.findViewById<TextInputLayout>(R.id.tilExpiration).error.toString())
        assertEquals("Ingrese los 3 dígitos al reverso de su tarjeta", card.findViewById<TextInputLayout>(R.id.tilCvv).error.toString())
    }

    @Test
    fun threeDSecureChallengeAuthenticatesTheCardHolderBeforeTheCharge() {
        signIn()
        val ordersBefore = orders().map(UserOrders::id)
        val purchase = startPurchase(PurchaseInput("2"))
        waitForStep<PromotionsFragment>(purchase)
        click(purchase.findViewById(R.id.btnOmit))
        val sections = waitForStep<BMVenueListFragment>(purchase).requireView().findViewById<RecyclerView>(R.id.rvZones)
        waitFor("the sections") { layout(sections); "Pista" in texts(sections) }
        click(row(sections, "Pista", 0).findViewById(R.id.ivMore))
        next(purchase)
        waitForStep<ComplementsFragment>(purchase)
        next(purchase)
        val terms = waitForStep<SeatExtrasFragment>(purchase).requireView().findViewById<RecyclerView>(R.id.rvPurchaseExtras)
        layout(terms)
        terms.getChildAt(0).findViewById<TextView>(R.id.tiExtra).text = "Sí"
        next(purchase)
        chooseProvider(purchase, "Tarjeta de crédito / débito con 3DSecure VISA", wallet = false)

        // The bank's challenge runs in its own screen; once it authenticates the card holder, the
        // purchase is validated and charged.
        Cardinal.getInstance().setChallengeResult(CardinalActionCode.SUCCESS)
        backend.setCardChargesPaid(true)
        try {
            payWithSavedCard(purchase)
            assertEquals(Activity.RESULT_OK, shadowOf(challenge(purchase)).resultCode)
            val summary = waitForStep<PurchaseSummaryFragment>(purchase).requireView()
            waitFor("the purchase confirmed") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
                "¡Compra exitosa!" in texts(summary)
            }
        } finally {
            Cardinal.getInstance().setChallengeResult(CardinalActionCode.FAILURE)
            backend.setCardChargesPaid(false)
        }
        assertTrue(orders().first { it.id !in ordersBefore }.isPaid)
    }

    @Test
    fun aSeasonPassSeatBurnedForTheMatchIsAFreePurchase() {
        val ana = signIn()
        val ordersBefore = orders().map(UserOrders::id)
        // Ana's second pass seat, as the event details offer it to burn for match 1.
        val ticket = seatsToBurn(ana.publicKey!!).last().tickets.first { it.canBurn == true }
        val input = PurchaseInput(eventID = "1", didPassed = ticket.purchaseCodeID, ticketsToBurn = ticket.ticket)

        // Nothing to pay: the only way offered is the free purchase.
        val purchase = choosePayment(input, "Compra gratuita", quantity = 1)
        waitForStep<ConfirmationFragment>(purchase)
        next(purchase)
        waitForStep<PurchaseSummaryFragment>(purchase)
        val order = orders().first { it.id !in ordersBefore }
        assertTrue(order.isPaid)
        assertEquals(0.0, order.total, 0.001)
        // The pass seat is used for this match.
        assertTrue(seatsToBurn(ana.publicKey!!).last().tickets.none { it.canBurn == true })
    }

    // ---- The wizard, as the user goes through it -------------------------------------------------

    /** Starts the purchase as the event details do, and goes from the promotions to the payment providers. */
    private fun choosePayment(input: PurchaseInput, provider: String, quantity: Int): PurchaseActivity {
        val purchase = startPurchase(input)

        waitForStep<PromotionsFragment>(purchase)
        click(purchase.findViewById(R.id.btnOmit))
        waitForStep<VenueFragment>(purchase)
        click(purchase.findViewById(R.id.ivMenuAction))
        val zones = waitForStep<VenueZonesFragment>(purchase).requireView().findViewById<RecyclerView>(R.id.rvZoneSections)
        click(row(zones, "General", 0))
        click(row(zones, "General", 1))
        next(purchase)
        val section = waitForStep<UnnumberedSectionFragment>(purchase).requireView()
        repeat(quantity) { click(section.findViewById(R.id.btnAdd)) }
        next(purchase)
        chooseProvider(purchase, provider)
        return purchase
    }

    private fun chooseProvider(purchase: PurchaseActivity, provider: String, wallet: Boolean = true) {
        waitForStep<TransactionProvidersFragment>(purchase)
        // Ana has money in the team's wallet: she is asked whether to use it, and does not.
        if (wallet) click(waitForDialog(purchase).findViewById(CoreR.id.btnNegative))
        waitFor("the providers") { providerRow(purchase, provider) != null }
        click(providerRow(purchase, provider)!!)
        next(purchase)
    }

    private fun startPurchase(input: PurchaseInput): PurchaseActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PurchaseActivity.start(host, input)
        return start(shadowOf(host).nextStartedActivity)
    }

    private fun payWithNewCard(purchase: PurchaseActivity, number: String) {
        enterCard(purchase, number)
        waitForStep<ConfirmationFragment>(purchase)
        next(purchase)
    }

    private fun enterCard(purchase: PurchaseActivity, number: String) {
        val card = waitForStep<CardFragment>(purchase).requireView()
        card.findViewById<TextView>(R.id.tiCardHolder).text = "Ana López"
        card.findViewById<TextView>(R.id.tiCardNumber).text = number
        card.findViewById<TextView>(R.id.tiExpiration).text = "1230"
        card.findViewById<TextView>(R.id.tiCvv).text = "123"
        next(purchase)
    }

    /** Ana pays with her saved card and its security code. */
    private fun payWithSavedCard(purchase: PurchaseActivity) {
        val cards = waitForStep<BMCardsFragment>(purchase).requireView().findViewById<RecyclerView>(R.id.rvCards)
        waitFor("Ana's saved card") { layout(cards); "411111XXXXXX1111" in texts(cards) }
        click(row(cards, "411111XXXXXX1111", 0).findViewById(R.id.cardContainer))
        val securityCode = ShadowDialog.getLatestDialog()
        securityCode.findViewById<TextView>(R.id.tiCvv).text = "123"
        click(securityCode.findViewById(R.id.btnSubmit))
        waitForStep<ConfirmationFragment>(purchase)
        next(purchase)
    }

    /** The 3-D Secure challenge the summary opens, run to its end and answered back to the purchase. */
    private fun challenge(purchase: PurchaseActivity): ThreeDSChallengeActivity {
        val request = startedForResult(purchase, ThreeDSChallengeActivity::class.java).intent
        val challenge = start<ThreeDSChallengeActivity>(request)
        waitFor("the challenge answered") { challenge.isFinishing }
        shadowOf(purchase).receiveResult(request, shadowOf(challenge).resultCode, shadowOf(challenge).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        return challenge
    }

    /** What the web page does when the user taps in it: a call on the bridge the screen gave it as "Android". */
    private fun callBridge(page: WebView, method: String, argument: String) {
        val bridge = shadowOf(page).getJavascriptInterface("Android")
        bridge.javaClass.getDeclaredMethod(method, String::class.java).apply { isAccessible = true }.invoke(bridge, argument)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The alert the screen shows now (the last one opened). */
    private fun waitForDialog(activity: FragmentActivity): View {
        waitFor("an alert") { alert(activity) != null }
        return alert(activity)!!
    }

    private fun alert(activity: FragmentActivity): View? = activity.supportFragmentManager.fragments
        .filterIsInstance<BMGenericDialogFragment>().lastOrNull { it.isResumed && it.view != null }?.view

    private fun row(list: RecyclerView, text: String, index: Int): View {
        layout(list)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { text in texts(it) }[index]
    }

    private fun seatsToBurn(publicKey: String) = runBlocking {
        GlobalContext.get().get<BMTicketRepository>().getAvailableSeatsToBurn(AvailableSeatsToBurnRequest(1, publicKey))
    }.seats!!

    /** The signed-in user's orders, as the server now holds them. */
    private fun orders(): List<UserOrders> {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { GlobalContext.get().get<SessionRepository>().getOrders() }
    }
}
