package com.prilero.prilero

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.ui.events.EventDetailsActivity
import com.sollezo.tickets.ui.events.EventSkeletonLoaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class EventDetailsTest : AppTest() {

    /** Opens an event as home and search do: the skeleton loader by path, then the details it starts. */
    private fun openEvent(path: String): EventDetailsActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EventSkeletonLoaderActivity.start(host, path)
        val loader = start<EventSkeletonLoaderActivity>(shadowOf(host).nextStartedActivity)
        waitFor("the event details") { shadowOf(loader).peekNextStartedActivity() != null }
        return start(shadowOf(loader).nextStartedActivity)
    }

    @Test
    fun detailsShowTheEventAndBurnAnaSeasonPassSeatsOnToPurchase() {
        signIn()
        val details = openEvent("halcones-vs-toros")
        val root = details.findViewById<View>(android.R.id.content)

        val shown = texts(root)
        assertTrue(shown.toString(), "Halcones vs Toros" in shown)
        assertTrue(shown.toString(), "Puebla, Puebla" in shown)
        // The team's message from its configuration, and its four social links.
        assertTrue(shown.toString(), "Recuerda llegar temprano al estadio." in shown)
        assertEquals(4, details.findViewById<RecyclerView>(R.id.rvSocialMedial).adapter!!.itemCount)

        // Event 1 takes seats of the Halcones season pass: Ana's pass seats are offered to burn.
        details.findViewById<View>(R.id.toggleBurnTickets).performClick()
        waitFor("Ana's season-pass seats") {
            details.findViewById<RecyclerView>(R.id.rvBurnDigitalSeasonTickets).adapter?.itemCount == 1
        }
        val tickets = details.findViewById<RecyclerView>(R.id.rvBurnDigitalSeasonTickets)
        tickets.measure(0, 0); tickets.layout(0, 0, 1000, 1000)
        assertTrue(texts(tickets).toString(), "Halcones vs Toros" in texts(tickets))
        tickets.getChildAt(0).findViewById<View>(R.id.clWrapper).performClick()

        val action = details.findViewById<com.google.android.material.button.MaterialButton>(R.id.eventActionButton)
        assertEquals("Quiero quemar boletos", action.text.toString())
        action.performClick()
        val purchase = shadowOf(details).nextStartedActivity
        val input = purchase.getSerializableExtra("PURCHASE_INPUT") as PurchaseInput
        assertEquals("1", input.eventID)
        assertEquals(1001L, input.didPassed)
        assertTrue(!input.ticketsToBurn.isNullOrEmpty())
    }
}
