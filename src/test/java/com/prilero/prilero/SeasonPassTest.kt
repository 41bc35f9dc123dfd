/*
 * Exercises the season-pass screens against the test backend, signed in as one of two holders: the
 * pass card and its stars and attendance screens, the options dialog, a pass with its data
 * stripped, the rotating QR code, and handing seats over to another phone. Every test opens the
 * Orders tab, taps an order row and launches by hand the intent that row queued, since nextStarted
 * only returns intents and starts nothing. Some tests rewrite the UserOrders extra of that intent
 * before launching, to show edge cases the server doesn't produce. The QR checks read the bitmap
 * on screen and decrypt it with the hex and AES helpers at the end, matching the code against the
 * order held by SessionRepository.
 */
package com.prilero.prilero

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ncorti.slidetoact.SlideToActView
import com.sollezo.core.models.UserOrders
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.ui.orders.abono.AbonoActivity
import com.sollezo.core.ui.orders.abono.AbonoTicketFragment
import com.sollezo.core.ui.orders.abono.AchievementsActivity
import com.sollezo.core.ui.orders.abono.TransferAbonoSelectActivity
import com.sollezo.core.ui.orders.tickets.TransferFragment
import com.sollezo.core.utils.BarcodeUtil
import java.time.Duration
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The season pass, its achievements and FAQ, handing its seats over; its rotating code. */
class SeasonPassTest : OrdersAppTest() {

    /**
     * The card's counters, position 1, 15 stars and 100% attendance, have to agree with the values
     * the stars and attendance screens show for the same holder.
     */
    @Test
    fun theSeasonPassShowsItsCardAndAchievements() {
        signIn(ANA_PHONE)
        val orders = openOrdersTab()
        row(orders, "1001").performClick()
        val pass = start<AbonoActivity>(nextStarted()!!)
        idle()
        val card = page(pass)
        val shown = texts(card)
        // The card of the first seat, for the next match of the season.
        assertTrue(shown.toString(), shown.containsAll(listOf("Abono Halcones", "12/26", "Ana López", "Halcones vs Águilas", "N° 1001", "Zona: Preferente")))
        // Each value is read from its own view, because texts(card) alone doesn't tie a number to
        // its label.
        assertEquals("1", card.findViewById<TextView>(R.id.tvPositionValue).text.toString())
        assertEquals("15", card.findViewById<TextView>(R.id.tvAchievementsValue).text.toString())
        assertEquals("100%", card.findViewById<TextView>(R.id.tvAttendanceValue).text.toString())
        // Only the shape of the code is checked here, an iv part and a data part joined by a
        // colon; its contents are checked in the rotation test.
        assertTrue(qrCode(card.findViewById(R.id.ivQrCode))!!.contains(":"))
        assertFalse(card.findViewById<View>(R.id.btnRecoveryTicket).isShown)

        // Stars: position, stars and the log of the matches attended, then how they are earned.
        card.findViewById<View>(R.id.achievementsWrapper).performClick()
        // The stars screen and the attendance screen are both AchievementsActivity, started from
        // different wrappers on the card and told apart by the labels they show.
        val stars = start<AchievementsActivity>(nextStarted()!!)
        waitFor("the stars") { stars.findViewById<View>(R.id.clAchievements).isShown }
        assertEquals("Posición", text(stars, R.id.tvLeftLabel))
        assertEquals("1", text(stars, R.id.tvPositionValue))
        assertEquals("15", text(stars, R.id.tvStarsValue))
        assertEquals("Abono Halcones 2026", text(stars, R.id.abonoName))
        assertEquals("Ana López", text(stars, R.id.abonoHolderName))
        val log = rows(stars.findViewById(R.id.rvActivityStars)).single()
        // Replaces U+202F, a narrow no-break space that some locales put before AM/PM, with a
        // plain space so the time text compares equal.
        val logTexts = texts(log).map { it.replace('\u202F', ' ') }
        assertTrue(logTexts.containsAll(listOf("Halcones vs Leones", "Asistencia al evento - 6:20 PM", "x 15")))
        stars.findViewById<View>(R.id.tvHowItWorks).performClick()
        idle()
        val faq = rows(stars.findViewById(R.id.rvFaqItems)).map { texts(it) }.flatten()
        assertTrue(faq.containsAll(listOf("Asistencia al evento", "Puntualidad", "Mercado secundario", "Transferencia")))
        stars.findViewById<View>(R.id.btnBack).performClick()
        idle()
        // After back from the FAQ the same activity shows the stars again, with the count
        // unchanged.
        assertEquals("15", text(stars, R.id.tvStarsValue))

        // Attendance: ranking and matches attended.
        card.findViewById<View>(R.id.attendanceWrapper).performClick()
        val attendance = start<AchievementsActivity>(nextStarted()!!)
        waitFor("the attendance") { attendance.findViewById<View>(R.id.clAchievements).isShown }
        assertEquals(listOf("Ranking", "1", "Asistencias", "1"),
            listOf(R.id.tvLeftLabel, R.id.tvPositionValue, R.id.tvRightLabel, R.id.tvStarsValue).map { text(attendance, it) })
        // Only the stars screen offers the how-it-works FAQ.
        assertFalse(attendance.findViewById<View>(R.id.tvHowItWorks).isShown)
    }

    @Test
    fun theSeasonPassOptionsOfferTheMatchTicketAndTheResaleMarket() {
        signIn(ANA_PHONE)
        val orders = openOrdersTab()
        row(orders, "1001").performClick()
        val pass = start<AbonoActivity>(nextStarted()!!)
        idle()
        page(pass).findViewById<View>(R.id.ivMore).performClick()
        val options = latestDialog()
        // All four options are shown, since Ana owns the pass and it has a ticket for the match.
        assertTrue(listOf(R.id.llDetails, R.id.llTransfer, R.id.llTransferPass, R.id.llSecondaryMarket).all { options.findViewById<View>(it).isShown })

        // The pass can be resold (resale = 1): the market opens on the web.
        options.findViewById<View>(R.id.llSecondaryMarket).performClick()
        // The market isn't an in-app screen: the queued intent carries a web address as its data.
        assertEquals("https://marketplace.example/rentar/asiento", nextStarted()!!.dataString)

        // Transfer sends this match's ticket of the seat shown.
        options.findViewById<View>(R.id.llTransfer).performClick()
        // TransferFragment is launched as an activity through start, and text() then reads its
        // views.
        val transfer = start<TransferFragment>(nextStarted()!!)
        assertEquals("Halcones vs Águilas", text(transfer, R.id.tvTitleMain))
        assertEquals("1 boleto seleccionado", text(transfer, R.id.rbTickets))
        // Sending one match's ticket shows no warning that the action can't be undone; handing
        // over whole seats does, as the hand-over test asserts.
        assertFalse(transfer.findViewById<View>(R.id.tvActionIrreversible).isShown)

        // Once it is sent, the seat's card shows RECUPERAR in place of its code.
        transfer.findViewById<TextView>(R.id.otpPhone).setText(BRUNO_PHONE)
        transfer.findViewById<View>(R.id.circlecheck).performClick()
        transfer.findViewById<View>(R.id.btnSend).performClick()
        // The send waits on a confirmation dialog, accepted here through its btnAcept button.
        latestDialog().findViewById<View>(R.id.btnAcept).performClick()
        waitFor("the transfer") { transfer.findViewById<View>(R.id.succeslayouttrasnsfer).isShown }
        // The orders are opened again so the pass is rebuilt from data that reflects the transfer.
        row(openOrdersTab(), "1001").performClick()
        val sent = page(start(nextStarted()!!))
        assertFalse(sent.findViewById<View>(R.id.ivQrCode).isShown)
        val recover = sent.findViewById<View>(R.id.clTicketSent).findViewById<View>(R.id.btnRecoveryTicket)
        assertTrue(recover.isShown)
        recover.performClick()
        // Recovering a sent ticket asks for a confirmation with a checkbox first.
        assertTrue(latestDialog().findViewById<View>(R.id.checkbox).isShown)
    }

    @Test
    fun aPassWithoutCardDataOrATicketForTheMatchStillOpens() {
        signIn(ANA_PHONE)
        row(openOrdersTab(), "1001").performClick()
        // The pass as its holder could get it: no card settings, no ticket for the match, not the owner.
        val intent = nextStarted()!!
        val order = intent.getSerializableExtra(AbonoActivity.ARG_ORDER) as UserOrders
        // copy keeps the rest of the order, so only three things change: not the owner, no
        // metadata on the event, and no tickets on any match of the pass.
        val bare = order.copy(owner = false, event = order.event.copy(metadata = null), events = order.events.map { it.copy(tickets = emptyList()) })
        val pass = start<AbonoActivity>(intent.putExtra(AbonoActivity.ARG_ORDER, bare))
        idle()
        // With no ticket the pass still opens: it warns in a dialog and puts a message in the
        // barcode's place.
        assertTrue("No cuenta con boletos disponibles" in texts(latestDialog().window!!.decorView))
        val card = page(pass)
        assertEquals("Este abono no tiene boletos disponibles para este partido", card.findViewById<TextView>(R.id.tvBarcode).text.toString())
        card.findViewById<View>(R.id.ivMore).performClick()
        val options = latestDialog()
        assertTrue(options.findViewById<View>(R.id.llDetails).isShown)
        // Details stay, but Transfer is hidden, since there is no ticket of the match to send.
        assertFalse(options.findViewById<View>(R.id.llTransfer).isShown)
    }

    @Test
    fun theSeasonPassCodeRotatesAndCarriesTheTicketCodeWithTheTime() {
        signIn(ANA_PHONE)
        val orders = openOrdersTab()
        row(orders, "1001").performClick()
        val pass = start<AbonoActivity>(nextStarted()!!)
        idle()
        // FLAG_SECURE marks the window's content as secure, so the system keeps it out of
        // screenshots and non-secure displays.
        assertTrue(pass.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        val order = repositoryOrders().single { it.id == 1001 }
        // The seed of the pass's ticket configuration is the key the QR on screen is decrypted
        // under.
        val seed = order.event.ticketConfig!!.seed!!
        val ticket = order.events.single { it.name == "Halcones vs Águilas" }.tickets.first()
        // The code the server gave, under the order's key; the gate reads the QR under the pass's seed.
        val ticketCode = decrypt(ticket.barcode!!, "${order.createdAt}$seed".substring(4, 36), "AES/CBC/NoPadding").substringBefore("+")

        val image = page(pass).findViewById<ImageView>(R.id.ivQrCode)
        val first = qrCode(image)!!
        // Plain text of the QR is "<ticket code>+<time>"; split gives exactly two parts only if
        // the code itself has no plus.
        val (code, time) = decrypt(first, seed, "AES/CBC/PKCS5Padding").split("+")
        assertEquals(ticketCode, code)
        // The time is in seconds, shifted by the order's tmstpDiff; e.g. a clock at 1,700,000,000
        // s with tmstpDiff 30 expects a value within 60 of 1,700,000,030.
        assertTrue(Math.abs(time.toLong() - (System.currentTimeMillis() / 1000 + order.tmstpDiff)) < 60)

        // A new code every 15 seconds (the pass's rotation), for the same ticket.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Ten seconds on, still inside the 15-second period, the code hasn't changed.
        assertEquals(first, qrCode(image))
        // Five more seconds make 15 in all, enough for the next code to be drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val next = qrCode(image)!!
        assertNotEquals(first, next)
        // A new code still holds the same ticket code; only the time part changes.
        assertEquals(ticketCode, decrypt(next, seed, "AES/CBC/PKCS5Padding").substringBefore("+"))

        // It keeps rotating while the pass stays open, as in a long line at the gate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(40))
        val later = qrCode(image)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        // After 40 minutes the rotation is still running: 15 more seconds still change the code.
        assertNotEquals(later, qrCode(image))
    }

    @Test
    fun seasonPassSeatsAreHandedOverToAnotherPhone() {
        signIn(BRUNO_PHONE)
        val orders = openOrdersTab()
        // Order 1005 opens from its three-dot menu, which offers handing over the season-pass
        // seats.
        row(orders, "1005").findViewById<View>(R.id.ivMoreVertical).performClick()
        latestDialog().findViewById<View>(R.id.llTransferSeassonPass).performClick()
        val select = start<TransferAbonoSelectActivity>(nextStarted()!!)
        // Nothing is handed over before a seat is chosen.
        select.findViewById<View>(R.id.btnTransfer).performClick()
        // With no seat chosen the button starts nothing, so no intent is queued.
        assertNull(nextStarted())
        rows(select.findViewById(R.id.rvSeats)).single { "102-A-1" in texts(it) }
            .findViewById<View>(R.id.item_seasson_wrapper).performClick()
        // tvTotalPay counts the seats chosen: one tap on one seat makes it 1.
        assertEquals("1", text(select, R.id.tvTotalPay))
        select.findViewById<View>(R.id.btnTransfer).performClick()

        val transfer = start<TransferFragment>(nextStarted()!!)
        // Handing seats over warns that it can't be undone, unlike sending one match's ticket.
        assertTrue(transfer.findViewById<View>(R.id.tvActionIrreversible).isShown)
        transfer.findViewById<TextView>(R.id.otpPhone).setText("5544001122")
        transfer.findViewById<View>(R.id.circlecheck).performClick()
        transfer.findViewById<View>(R.id.btnSend).performClick()
        val confirm = latestDialog()
        assertTrue(texts(confirm.window!!.decorView).contains(
            "¿Estas seguro de que deseas transferir tus abonos seleccionados y todos sus beneficios al número +52 55-44-00-11-22?"))
        confirm.findViewById<SlideToActView>(R.id.slideToActBtn).completeSlider()
        // After the slide completes, the main looper is moved on two seconds so work it posted
        // with a delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor("the hand-over") { transfer.findViewById<View>(R.id.succeslayouttrasnsfer).isShown }

        // The seat is no longer Bruno's; the new holder finds the pass when signing in with that phone.
        assertTrue(ordersFromServer().none { it.event.name == "Abono Halcones 2026" })
        signIn("5544001122")
        idle()
        val handed = ordersFromServer().single { it.event.name == "Abono Halcones 2026" }
        assertTrue(handed.owner)
        // The new holder owns the pass and holds exactly the one seat handed over.
        assertEquals(listOf("102-A-1"), handed.seats.map { it.seatCode })
    }

    @Test
    fun aChosenSeatStaysTheOnlyOneCheckedAsTheListScrolls() {
        signIn(BRUNO_PHONE)
        row(openOrdersTab(), "1005").findViewById<View>(R.id.ivMoreVertical).performClick()
        latestDialog().findViewById<View>(R.id.llTransferSeassonPass).performClick()
        // A pass of twenty seats, longer than the screen.
        val intent = nextStarted()!!
        val order = intent.getSerializableExtra(TransferAbonoSelectActivity.ARG_ORDER) as UserOrders
        val seat = order.seats.single()
        // Twenty copies of the order's single seat, ids 1 to 20 and codes 102-A-1 to 102-A-20,
        // give a list longer than the screen.
        val seats = (1..20).map { seat.copy(id = it, seatCode = "102-A-$it") }
        val select = start<TransferAbonoSelectActivity>(intent.putExtra(TransferAbonoSelectActivity.ARG_ORDER, order.copy(seats = seats)))
        val list = select.findViewById<RecyclerView>(R.id.rvSeats)
        // A fixed 1080×800 pixel size makes the list show only part of the 20 rows, so scrolling
        // reuses row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 800)
        /** Scrolls to the end of the list (or back to its start) as a finger does; the seats shown checked on the way. */
        fun checkedWhileScrolling(step: Int): Set<String> {
            val checked = mutableSetOf<String>()
            while (true) {
                (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<CheckBox>(R.id.rbCheck).isChecked }
                    .mapTo(checked) { it.findViewById<TextView>(R.id.tvSeat).text.toString() }
                // The children are read before this check, so the last position is scanned too.
                if (!list.canScrollVertically(step)) return checked
                list.scrollBy(0, step)
            }
        }
        // Fewer than 20 children means some rows are off screen and the scroll really reuses
        // views.
        assertTrue(list.childCount < 20)
        list.getChildAt(0).findViewById<View>(R.id.item_seasson_wrapper).performClick()
        assertEquals("1", text(select, R.id.tvTotalPay))
        // Down to the end and back up to the start, only the seat tapped shows checked.
        assertEquals(setOf("102-A-1"), checkedWhileScrolling(100))
        assertEquals(setOf("102-A-1"), checkedWhileScrolling(-100))
    }

    // ---- helpers ----

    private fun page(pass: AbonoActivity): View =
        pass.supportFragmentManager.fragments.filterIsInstance<AbonoTicketFragment>().single { it.isResumed }.requireView()

    /**
     * Reads the text of a view by id in any FragmentActivity, TransferFragment included.
     */
    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * ShadowDialog.getLatestDialog returns the dialog shown most recently, so it must be read
     * right after the tap that opens it.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * The orders SessionRepository holds now, or an empty list while it holds none; nothing is
     * fetched.
     */
    private fun repositoryOrders() = GlobalContext.get().get<SessionRepository>().orders.value.orEmpty()

    /**
     * Fetches the orders from the server, blocking the test until the suspend call returns.
     */
    private fun ordersFromServer(): List<UserOrders> = runBlocking { GlobalContext.get().get<SessionRepository>().getOrders() }

    private fun rows(list: RecyclerView): List<View> {
        // Width is fixed at 1080 and height left unspecified, so the rows aren't limited to one
        // screen's worth as they are in the scroll test.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Finds the order row holding the given text, e.g. an order number like "1001", in the tickets
     * page of the Orders tab.
     */
    private fun row(activity: FragmentActivity, text: String): View {
        val list = ticketsPage(activity).requireView().findViewById<RecyclerView>(R.id.rvTickets)
        // fail is a Java void method, so Kotlin doesn't know it never returns; the throw gives the
        // run block the type Nothing that the elvis needs.
        return rows(list).firstOrNull { text in texts(it) } ?: run { fail("no row with $text"); throw AssertionError() }
    }

    /** What a scanner reads from the code on screen. */
    private fun qrCode(image: ImageView): String? =
        (image.drawable as? BitmapDrawable)?.bitmap?.let { BarcodeUtil.readQRCodeFromBitmap(it) }

    /** "<iv hex>:<data hex>" under an AES key, as the gate decrypts it. */
    private fun decrypt(code: String, key: String, transformation: String): String {
        // Each hex pair becomes one byte, e.g. "0aff" gives 0x0a and 0xff; destructuring needs the
        // two parts either side of the colon.
        val (iv, data) = code.split(":").map { hex -> ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() } }
        val cipher = Cipher.getInstance(transformation)
        // The key is the string's bytes as given, so a 32-character ASCII key such as the
        // substring in the rotation test gives a 256-bit AES key.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv))
        // Trailing tab characters are stripped from the plaintext, so the NoPadding result can be
        // split and compared.
        return String(cipher.doFinal(data)).trimEnd('\t')
    }
}
