/*
 * Drives the Orders tab against the test backend: each test signs in a seeded user, opens the tab
 * through OrdersAppTest, reads the rows of the showing page's RecyclerView, and follows taps into
 * the options sheet, the purchase detail, the payment link and a membership's matches. Robolectric
 * only records the activities the app starts, so each next screen is taken from nextStarted and
 * started by hand with start. The helpers build on each other: ordersList finds the list of the
 * resumed page, rowTexts lays it out so its rows exist, and row picks one of those rows by its
 * text. The balance test changes the order on the server with backend.payReference, then reloads
 * the tab with pullToRefresh and waits until SessionRepository holds the paid order.
 */
package com.prilero.prilero

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.ui.orders.memberships.MembershipEventsActivity
import com.sollezo.core.ui.orders.tickets.PurchaseDetailActivity
import com.sollezo.core.ui.orders.tickets.TicketDetailsActivity
import com.sollezo.core.ui.orders.tickets.TransferSelectActivity
import java.text.NumberFormat
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Orders tab and the purchase detail, paying an outstanding balance. */
class OrdersTest : OrdersAppTest() {

    @Test
    fun ordersTabListsMyPurchasesAndOpensTheOptionsOfAnOrder() {
        // Sign-in comes first because openOrdersTab waits until the signed-in user's orders have
        // loaded.
        signIn(ANA_PHONE)
        val activity = openOrdersTab()

        val list = ordersList(activity)
        val rows = rowTexts(list)
        // The first row is the section header; single() also checks that it holds exactly one
        // text.
        assertTrue(rows.first().single().startsWith("Compras activas"))
        val shown = rows.flatten()
        assertTrue(shown.containsAll(listOf("Abono Halcones 2026", "Luna Roja en concierto", "Halcones vs Toros")))
        // Each row shows its order id as text, which is what row() uses to find a row.
        assertTrue(shown.containsAll(listOf("1001", "1002", "1003")))

        // Back from another tab, the tab shows its own pages; those of the tab left went with it.
        activity.findViewById<View>(R.id.menuEvents).performClick()
        activity.findViewById<View>(R.id.menuOrders).performClick()
        // The list is looked up again inside the wait, because the page that resumes after the tab
        // switch is a new fragment.
        waitFor("the orders again") { "1002" in rowTexts(ordersList(activity)).flatten() }

        // The options sheet of the concert purchase: details and transfer, no season-pass hand-over.
        row(ordersList(activity), "1002").findViewById<View>(R.id.ivMoreVertical).performClick()
        // The latest dialog is the options sheet that the tap on the row's menu icon just opened.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertTrue(sheet.findViewById<View>(R.id.llTransfer).isShown)
        assertFalse(sheet.findViewById<View>(R.id.llTransferSeassonPass).isShown)
        sheet.findViewById<View>(R.id.llDetails).performClick()
        // Picking an option closes the sheet before the detail screen starts.
        assertFalse(sheet.isShowing)

        val detail = start<PurchaseDetailActivity>(nextStarted()!!)
        val detailTexts = texts(detail.window.decorView)
        assertTrue(detailTexts.containsAll(listOf("Luna Roja en concierto", "1002", "Pagado")))
        // A paid order shows no pay button.
        assertFalse(detail.findViewById<View>(R.id.btnPay).isShown)
    }

    @Test
    fun pastPurchasesAreListedApartFromActiveOnes() {
        // This user has a purchase whose event has passed, and it must not appear among the active
        // ones.
        signIn(BRUNO_PHONE)
        val activity = openOrdersTab()
        val active = ordersList(activity)
        assertFalse(rowTexts(active).flatten().contains("Halcones vs Leones"))

        val tabs = activity.findViewById<TabLayout>(R.id.tlMain)
        // Tab index 1 is the past purchases page; after idle() that page is the resumed one that
        // ordersList finds.
        tabs.getTabAt(1)!!.view.performClick()
        idle()
        val past = ordersList(activity)
        val rows = rowTexts(past)
        assertTrue(rows.first().single().startsWith("Compras pasadas"))
        assertTrue(rows.flatten().containsAll(listOf("Halcones vs Leones", "1004")))
    }

    @Test
    fun anOutstandingBalanceIsPaidThroughItsLinkAndTheRefreshedOrderOpensItsTickets() {
        signIn(ANA_PHONE)
        val activity = openOrdersTab()
        val list = ordersList(activity)

        // An unpaid purchase opens its detail: status, what is left to pay, the payments made.
        row(list, "1003").performClick()
        val detail = start<PurchaseDetailActivity>(nextStarted()!!)
        // The expected values come from the repository's copy of order 1003, so the amount matches
        // what the screen was given.
        val order = repositoryOrders().single { it.id == 1003 }
        assertFalse(order.isPaid)
        assertTrue(order.balance > 0)
        val shown = texts(detail.window.decorView)
        assertTrue(shown.contains("Pendiente de pago"))
        // The expected text is the balance put through the default locale's currency format.
        assertEquals(NumberFormat.getCurrencyInstance().format(order.balance), detail.findViewById<TextView>(R.id.tvTotalPay).text.toString())
        assertEquals("1", detail.findViewById<TextView>(R.id.tvQuantityPays).text.toString())
        assertTrue(rowTexts(detail.findViewById(R.id.rvPays)).single().contains("Pago parcial en tienda"))
        // From each seat row this takes the first text starting with "GEN-", so the check also
        // covers the order of the seats.
        assertEquals(listOf("GEN-1", "GEN-2", "GEN-3"), rowTexts(detail.findViewById(R.id.rvSeats)).map { it.first { text -> text.startsWith("GEN-") } })
        // substringAfter returns the whole comment if the label is missing, so the reference then
        // fails to pay below rather than failing here.
        val reference = order.comment!!.substringAfter("Referencia de pago: ")
        assertTrue(shown.contains(order.comment))

        // "Pay" opens the payment page of this order in the browser.
        detail.findViewById<View>(R.id.btnPay).performClick()
        val payPage = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, payPage.action)
        assertEquals("https://ticketing.example/pago/orden/1003", payPage.dataString)
        // Finishing the detail leaves the tab's activity as the screen that receives the pull.
        detail.finish()

        // The balance is paid (at the store, with the reference); back on the tab, a pull reloads it.
        assertTrue(backend.payReference(reference))
        pullToRefresh(activity.findViewById(R.id.swipeRefreshLayout))
        // The wait is on the repository, not on the list; idle() then lets the list rebind before
        // the row is tapped.
        waitFor("the paid order") { repositoryOrders().single { it.id == 1003 }.isPaid }
        idle()
        row(ordersList(activity), "1003").performClick()
        val next = nextStarted()!!
        // Once the order is paid, its row opens the tickets screen instead of the purchase detail.
        assertEquals(TicketDetailsActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun theMatchesOfAMembershipLeadToTheirTickets() {
        signIn(ANA_PHONE)
        val activity = openOrdersTab()
        val list = ordersList(activity)

        // Transferring from a membership first asks which of its matches.
        row(list, "1001").findViewById<View>(R.id.ivMoreVertical).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.findViewById<View>(R.id.llTransferSeassonPass).isShown)
        sheet.findViewById<View>(R.id.llTransfer).performClick()
        // The transfer option of a membership opens the list of its matches rather than the seat
        // choice.
        val matches = start<MembershipEventsActivity>(nextStarted()!!)
        val events = rowTexts(matches.findViewById(R.id.rvMembershipTickets))
        assertEquals(2, events.size)
        assertTrue(events[0].contains("Halcones vs Leones") && events[1].contains("Halcones vs Águilas"))
        // Every match row has a text ending with the match's time.
        assertTrue(events.all { row -> row.any { it.endsWith(" - 19:00 hrs") } })

        // Child 1 is the second match; it exists because rowTexts has just laid the list out.
        matches.findViewById<RecyclerView>(R.id.rvMembershipTickets).getChildAt(1).performClick()
        val select = start<TransferSelectActivity>(nextStarted()!!)
        assertEquals("Halcones vs Águilas", select.findViewById<TextView>(R.id.tvName).text.toString())
        val seats = rowTexts(select.findViewById(R.id.rvTickets))
        assertEquals(2, seats.size)
        // Every seat of the chosen match is offered as available to transfer.
        assertTrue(seats.all { "Disponible" in it })
        assertTrue(seats.flatten().containsAll(listOf("101-A-1", "101-A-2")))
    }

    // ---- helpers ----

    private fun repositoryOrders() = GlobalContext.get().get<SessionRepository>().orders.value.orEmpty()

    /** The list of the tab that is showing. */
    private fun ordersList(activity: FragmentActivity): RecyclerView =
        ticketsPage(activity).requireView().findViewById(R.id.rvTickets)

    /** The texts of every row of the list, laid out in full. */
    private fun rowTexts(list: RecyclerView): List<List<String>> {
        // The width is fixed at 1080 px and the height left unspecified, so the layout manager has
        // room to create a row for each item, not only the ones that fit on a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    private fun row(list: RecyclerView, text: String): View {
        // Called for its layout side effect, so the child views exist before they are searched.
        rowTexts(list)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
            ?: run { fail("no row with $text in ${rowTexts(list)}"); throw AssertionError() }
    }

    /** A finger pulling the list down from its top. */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        // Every event of the gesture shares this down time, which ties them into one gesture.
        val down = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        // Each move is 40 dp in pixels; with a density of 2.0 the step is 80 px and the last point
        // is y = 10 + 10 × 80 = 810.
        val step = 40 * layout.resources.displayMetrics.density
        fun send(action: Int, y: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            layout.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 10f)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, 10f + i * step)
        send(MotionEvent.ACTION_UP, 10f + 10 * step)
        // The spinner is refreshing only if the drag went past the layout's trigger distance.
        assertTrue("the pull starts the spinner", layout.isRefreshing)
        // The refresh starts when the spinner's animation ends, which needs the screen's frames
        // that Robolectric doesn't draw: the layout's listener is told, as at that end.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
