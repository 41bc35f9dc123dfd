/*
 * Opens events through the skeleton loader and checks EventDetailsActivity. One test covers what a
 * team's event shows and how burning season-pass seats fills the purchase input. Another covers
 * how an artist's concert differs, and a third how a password lock and a flex credit code change
 * the action button. Each purchase path ends by clicking the action button and reading the
 * PurchaseInput serialized under "PURCHASE_INPUT" from the next started intent. The third test
 * also starts that purchase to see its venue load.
 */
package com.prilero.prilero

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CutCornerTreatment
import com.sollezo.tickets.R
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.ui.events.EventDetailsActivity
import com.sollezo.tickets.ui.events.EventSkeletonLoaderActivity
import com.sollezo.tickets.ui.purchase.PurchaseActivity
import com.sollezo.tickets.ui.purchase.VenueFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.sollezo.core.R as CoreR

class EventDetailsTest : PurchaseAppTest() {

    /** Opens an event as home and search do: the skeleton loader by path, then the details it starts. */
    private fun openEvent(path: String): EventDetailsActivity {
        // A plain FragmentActivity, fully set up, is the context that starts the loader; its
        // shadow records the intent the loader needs.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EventSkeletonLoaderActivity.start(host, path)
        val loader = start<EventSkeletonLoaderActivity>(shadowOf(host).nextStartedActivity)
        // peekNextStartedActivity waits for the details intent without consuming it, so
        // nextStartedActivity can still take it below.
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
        val date = details.findViewById<TextView>(R.id.tvEventDate).text.toString()
        // Only the shape of the date is checked: two digits, a month word, a four-digit year, then
        // the fixed " - 19:00 hrs".
        assertTrue(date, Regex("\\d\\d \\p{L}+ \\d{4} - 19:00 hrs").matches(date))
        // The team's message from its configuration, and its four social links, each with a mark of its own colour.
        assertTrue(shown.toString(), "Recuerda llegar temprano al estadio." in shown)
        // layout comes from the base class and prepares the social list's children before they are
        // read.
        val social = details.findViewById<RecyclerView>(R.id.rvSocialMedial).also { layout(it) }
        // Each social icon's colour goes into a set, and a set of size 4 means four rows with four
        // distinct colours.
        assertEquals(4, (0 until social.childCount).map { colour(social.getChildAt(it).findViewById(R.id.ivIcon)) }.toSet().size)
        // The back button is a card pointed to the left.
        assertTrue(details.findViewById<MaterialCardView>(R.id.ivBackTopBar).shapeAppearanceModel.topLeftCorner is CutCornerTreatment)

        // Event 1 takes seats of the Halcones season pass: Ana's pass seats are offered to burn, as the team's configuration says.
        assertEquals("Usa tu abono", details.findViewById<TextView>(R.id.tvTicketsBurnTitle).text.toString())
        assertEquals("Número de orden", details.findViewById<TextView>(R.id.tvBurnNormalLabel2).text.toString())
        // Turning on the burn toggle loads the user's season-pass tickets; the wait needs exactly
        // one.
        click(details.findViewById(R.id.toggleBurnTickets))
        waitFor("Ana's season-pass seats") {
            details.findViewById<RecyclerView>(R.id.rvBurnDigitalSeasonTickets).adapter?.itemCount == 1
        }
        val tickets = details.findViewById<RecyclerView>(R.id.rvBurnDigitalSeasonTickets)
        // An exact width and a height capped with AT_MOST lay out the single ticket row, so
        // getChildAt(0) has a view to click.
        tickets.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
        )
        tickets.layout(0, 0, 1080, tickets.measuredHeight)
        assertTrue(texts(tickets).toString(), "Halcones vs Toros" in texts(tickets))
        // Clicking the row's wrapper selects the ticket, and after that the action button must
        // read "Quiero quemar boletos".
        click(tickets.getChildAt(0).findViewById(R.id.clWrapper))

        val action = details.findViewById<MaterialButton>(R.id.eventActionButton)
        assertEquals("Quiero quemar boletos", action.text.toString())
        click(action)
        val purchase = shadowOf(details).nextStartedActivity
        // The intent must carry event "1", a didPassed of 1001 and at least one ticket to burn.
        val input = purchase.getSerializableExtra("PURCHASE_INPUT") as PurchaseInput
        assertEquals("1", input.eventID)
        assertEquals(1001L, input.didPassed)
        assertTrue(!input.ticketsToBurn.isNullOrEmpty())
    }

    @Test
    fun anArtistsConcertOpensItsDetailsWithoutATeamConfiguration() {
        // No sign-in here, and the concert still opens.
        val details = openEvent("luna-roja-en-concierto")
        val shown = texts(details.findViewById(android.R.id.content))
        assertTrue(shown.toString(), "Luna Roja en concierto" in shown)
        assertTrue(shown.toString(), "Nuevo León, Monterrey" in shown)
        // Seats of this concert can be rented out by their owners.
        assertTrue(details.findViewById<View>(R.id.clResale).isShown)
        assertEquals("Comprar boletos", details.findViewById<MaterialButton>(R.id.eventActionButton).text.toString())
    }

    @Test
    fun passwordUnlocksTheEventAndAFlexCodeBuysWithCredits() {
        signIn()
        val details = openEvent("halcones-vs-aguilas")
        val action = details.findViewById<MaterialButton>(R.id.eventActionButton)
        // The password section being shown is the test's sign that the event is locked.
        assertTrue(details.findViewById<View>(R.id.clPasswordRequired).isShown)

        // A wrong password is refused and the event stays locked.
        details.findViewById<TextView>(R.id.etAccessCodeInput).text = "AGUILAS2025"
        click(details.findViewById(R.id.btnValidateAccessCode))
        // The refusal is a platform Dialog, found through ShadowDialog rather than the fragment
        // manager; the wait ends once it is showing.
        waitFor("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val refusal = ShadowDialog.getLatestDialog()
        assertEquals("La contraseña no es correcta",
            refusal.findViewById<TextView>(CoreR.id.tvErrorModalTextDescription).text.toString())
        click(refusal.findViewById(CoreR.id.btnErrorAccept))
        // Accepting the refusal must leave the event locked.
        assertTrue(details.findViewById<View>(R.id.clPasswordRequired).isShown)

        details.findViewById<TextView>(R.id.etAccessCodeInput).text = "AGUILAS2026"
        click(details.findViewById(R.id.btnValidateAccessCode))
        // With the right password the section hides, and the action button must then read "Comprar
        // boletos".
        waitFor("the event unlocked") { !details.findViewById<View>(R.id.clPasswordRequired).isShown }
        assertEquals("Comprar boletos", action.text.toString())

        // The match also takes credits of Ana's flexible season pass.
        assertEquals("\uD83C\uDF9F\uFE0F Usa los créditos de tu abono.", details.findViewById<TextView>(R.id.tvTicketsFlexDescription).text.toString())
        // Validating the code "FLEX-1001" loads its credits, detected by the pass number text
        // appearing anywhere in the content.
        click(details.findViewById(R.id.toggleFlexTickets))
        details.findViewById<TextView>(R.id.tidFlexInput).text = "FLEX-1001"
        click(details.findViewById(R.id.btnValidateCreditCode))
        waitFor("the credits") { "Abono: 800100100001" in texts(details.findViewById(android.R.id.content)) }
        assertEquals("Quiero canjear boletos", action.text.toString())
        click(action)
        val intent = shadowOf(details).nextStartedActivity
        val input = intent.getSerializableExtra("PURCHASE_INPUT") as PurchaseInput
        // The purchase targets event "5" and carries the credit code as typed.
        assertEquals("5", input.eventID)
        assertEquals("FLEX-1001", input.creditCode)

        // The access code the password gave opens the event's venue in the purchase.
        val purchase = start<PurchaseActivity>(intent)
        waitFor("the venue") { purchase.supportFragmentManager.findFragmentById(R.id.purchaseContainer) is VenueFragment }
    }
}
