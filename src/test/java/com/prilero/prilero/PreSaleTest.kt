package com.prilero.prilero

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.prilero.prilero.ui.main.EventLoadingActivity
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.tickets.R
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.ui.presale.AddPreSaleTicketActivity
import com.sollezo.tickets.ui.presale.PreSaleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PreSaleTest : PurchaseAppTest() {

    @Test
    fun registeredPreSaleCodeOpensThePreSalePurchase() {
        signIn(BRUNO_PHONE)
        val preSale = openPreSale()

        // Bruno has no pre-sale ticket yet: the screen to register one opens by itself.
        val (add, request) = nextForResult(preSale)
        enterCode(add, "ORBITA-002")
        click(add.findViewById(R.id.btnAdd))
        waitFor("the ticket registered") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        shadowOf(preSale).receiveResult(request, Activity.RESULT_OK, null)

        // The code is a Pista ticket (zone, section, place) that gives four tickets, and on to the pre-sale purchase.
        val tickets = preSale.findViewById<RecyclerView>(R.id.rvPreSaleTickets)
        waitFor("Bruno's pre-sale ticket") { layout(tickets); "4/4" in texts(tickets) }
        assertTrue(texts(tickets).toString(), "Pista - Pista - PISTA-1" in texts(tickets))
        click(preSale.findViewById(R.id.btnContinue))
        val input = shadowOf(preSale).nextStartedActivity.getSerializableExtra("PURCHASE_INPUT") as PurchaseInput
        assertEquals(PurchaseInput("3", isPreSale = true), input)
    }

    @Test
    fun aPreSaleTicketNeedsAValidCode() {
        signIn("5530000025") // someone new, with no pre-sale ticket
        val add = nextForResult(openPreSale()).first

        // Nothing typed: the field asks for it and nothing is sent.
        click(add.findViewById(R.id.btnAdd))
        layout(add.findViewById(R.id.rvPreSaleOptions))
        val field = add.findViewById<TextInputLayout>(R.id.tilOption)
        assertEquals("Este campo es obligatorio", field.error.toString())

        // A code that is not one of the event's: the user is told and stays to try again.
        enterCode(add, "ORBITA-999")
        click(add.findViewById(R.id.btnAdd))
        waitFor("the refusal") { dialogText(add) != null }
        assertEquals("No se pudo agregar el boleto. Intenta de nuevo.", dialogText(add))
        assertFalse(add.isFinishing)
    }

    /** Opens the pre-sale of event 3 as home does for a signed-in user: the event loader by path. */
    private fun openPreSale(): PreSaleActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val intent = Intent(host, EventLoadingActivity::class.java)
        intent.putExtra("EVENT_TYPE", "0")
        intent.putExtra("EVENT_PATH", "/evento/los-cometas-gira-orbita")
        val loading = start<EventLoadingActivity>(intent)
        waitFor("the pre-sale screen") { shadowOf(loading).peekNextStartedActivity() != null }
        return start(shadowOf(loading).nextStartedActivity)
    }

    /** The screen to add a ticket that the activity opened for its result, and the request it sent. */
    private fun nextForResult(activity: Activity): Pair<AddPreSaleTicketActivity, Intent> {
        val request = startedForResult(activity, AddPreSaleTicketActivity::class.java).intent
        return start<AddPreSaleTicketActivity>(request) to request
    }

    private fun enterCode(add: AddPreSaleTicketActivity, code: String) {
        val options = add.findViewById<RecyclerView>(R.id.rvPreSaleOptions)
        layout(options)
        options.getChildAt(0).findViewById<TextView>(R.id.tiOption).text = code
    }

    private fun dialogText(activity: FragmentActivity): String? = activity.supportFragmentManager.fragments
        .filterIsInstance<BMGenericDialogFragment>().lastOrNull { it.isResumed && it.view != null }
        ?.view?.findViewById<TextView>(com.sollezo.core.R.id.tvMessage)?.text?.toString()
}
