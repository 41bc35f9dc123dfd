/*
 * Runs the saved-cards screen end to end. It signs a user in and stores two card tokens through
 * the session repository, then reaches the cards screen from the account tab of the launcher
 * activity. It checks that a selected card is deleted only after the dialog's positive button, and
 * never after the negative one. Every row lookup first forces a measure and layout so the
 * RecyclerView has child views to read. Dialog buttons are looked up only once the dialog
 * fragment's view exists.
 */
package com.prilero.prilero

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.models.BMCardToken
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.profile.BMUserCardsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** The saved cards (BMUserCardsActivity): list, select, delete. */
class CardsTest : AppTest() {

    @Test
    fun aSelectedCardIsDeletedAfterConfirmation() {
        // A user of this test with two cards saved, as a payment saves them.
        signIn("5520000921")
        // Cards are saved for the session's user, so the test waits for that user before saving.
        waitFor("the signed-in user") { session().getUser().value != null }
        runBlocking {
            // Each token is saved by its own call, and the list later must show both masked, the
            // one ending 4242 first.
            session().saveCard(listOf(BMCardToken(processorID = 1, token = "tok_visa_4242")))
            session().saveCard(listOf(BMCardToken(processorID = 1, token = "tok_master_5454")))
        }
        val activity = start<FragmentActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        activity.findViewById<View>(R.id.menuAccount).performClick()
        waitFor("the cards link") { rows(activity.findViewById(R.id.rvAccountSections)).any { "Mis tarjetas" in texts(it) } }
        rows(activity.findViewById(R.id.rvAccountSections)).first { "Mis tarjetas" in texts(it) }.performClick()

        val cards = start<BMUserCardsActivity>(shadowOf(activity).nextStartedActivity)
        val list = cards.findViewById<RecyclerView>(R.id.rvCards)
        val erase = cards.findViewById<View>(R.id.btnEraseCard)
        waitFor("the cards") { numbers(list) == listOf("XXXXXXXXXXXX4242", "XXXXXXXXXXXX5454") }
        assertFalse(erase.isEnabled)

        // Selecting the second row, the card ending 5454, must enable erasing, and the
        // confirmation message later names that ending.
        rows(list)[1].performClick()
        assertTrue(erase.isEnabled)
        // "Cancel" keeps the card.
        erase.performClick()
        dialogButton(cards, R.id.btnNegative).performClick()
        // Waiting for the tagged dialog to be gone makes sure the negative button closed it before
        // the cards are counted, and the repository must still hold both.
        waitFor("the closed dialog") { cards.supportFragmentManager.findFragmentByTag(BMGenericDialogFragment.TAG) == null }
        assertEquals(2, runBlocking { session().getUserCards() }.size)

        erase.performClick()
        val accept = dialogButton(cards, R.id.btnPositive)
        // The message is read from the button's root view, the view tree of the same dialog.
        val message = accept.rootView.findViewById<TextView>(R.id.tvMessage).text.toString()
        assertEquals("Confirme para eliminar la tarjeta con terminación 5454", message)
        accept.performClick()
        waitFor("the card deleted") { numbers(list) == listOf("XXXXXXXXXXXX4242") }
        // With the selected card gone, erasing must be disabled again until another row is picked.
        assertFalse(erase.isEnabled)
        assertEquals(listOf("XXXXXXXXXXXX4242"), runBlocking { session().getUserCards() }.map { it.cardNumber })
    }

    // ---- helpers ----

    private fun session() = GlobalContext.get().get<SessionRepository>()

    private fun dialogButton(activity: FragmentActivity, id: Int): View {
        // The wait is on the fragment's view, not just the fragment, since findViewById needs the
        // inflated layout. The assertion then fails the test on a hidden or disabled button
        // instead of clicking it.
        waitFor("the dialog") { activity.supportFragmentManager.findFragmentByTag(BMGenericDialogFragment.TAG)?.view != null }
        val button = activity.supportFragmentManager.findFragmentByTag(BMGenericDialogFragment.TAG)!!.requireView().findViewById<View>(id)
        assertTrue(button.isShown && button.isEnabled)
        return button
    }

    /** The rows of a list, laid out in full. */
    private fun rows(list: RecyclerView): List<View> {
        // An exact width with an unspecified height lets the list lay out every item rather than
        // only those fitting a screen, so childCount equals the item count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Gives the card-number text of each laid-out row in order, such as "XXXXXXXXXXXX4242".
     */
    private fun numbers(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.tvCardNumber).text.toString() }
}
