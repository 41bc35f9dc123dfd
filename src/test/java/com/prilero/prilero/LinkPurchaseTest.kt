/*
 * Starts LinkPurchaseActivity by intent and submits a purchase code with a barcode. The first
 * signed-in user must get the order, and a second user must then be refused the same code. Dialogs
 * are found among the activity's fragments by type once their view exists: the confirmation is a
 * BMGenericDialogFragment and the refusal a SollezoDialogFragment.
 */
package com.prilero.prilero

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.dialogs.SollezoDialogFragment
import com.sollezo.core.ui.orders.tickets.LinkPurchaseActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** Link a box-office purchase to my account (started by intent: nothing in the app opens it). */
class LinkPurchaseTest : AppTest() {

    @Test
    fun aBoxOfficePurchaseIsLinkedToMyAccount() {
        signIn(BRUNO_PHONE)
        val link = start<LinkPurchaseActivity>(Intent(app, LinkPurchaseActivity::class.java))
        submit(link, "TAQ-1006", "700100600001")
        waitFor("the confirmation") { dialog<BMGenericDialogFragment>(link) != null }
        val done = dialog<BMGenericDialogFragment>(link)!!
        assertTrue(texts(done.requireView()).contains("La compra se vinculó a tu cuenta correctamente."))
        // Accepting the confirmation must finish the activity.
        done.requireView().findViewById<View>(R.id.btnPositive).performClick()
        assertTrue(link.isFinishing)

        // The orders were reloaded with the purchase, now Bruno's.
        val linked = GlobalContext.get().get<SessionRepository>().orders.value!!.single { it.id == 1006 }
        assertTrue(linked.owner)
        assertEquals(listOf("102-B-7", "102-B-8"), linked.seats.map { it.seatCode })

        // Once linked, nobody else can take it.
        signIn(ANA_PHONE)
        // Idling the main looper after switching users lets pending main-thread work run before
        // the new screen starts.
        idle()
        val again = start<LinkPurchaseActivity>(Intent(app, LinkPurchaseActivity::class.java))
        // The same purchase code is sent with another barcode, and the refusal is read from the
        // error dialog's message view.
        submit(again, "TAQ-1006", "700100600002")
        waitFor("the refusal") { errorShown(again) == "Esta compra ya está ligada a otra cuenta" }
    }

    // ---- helpers ----

    private fun submit(link: LinkPurchaseActivity, purchaseCode: String, barcode: String) {
        link.findViewById<TextView>(R.id.tiPurchaseCode).text = purchaseCode
        link.findViewById<TextView>(R.id.tiBarcode).text = barcode
        link.findViewById<View>(R.id.btnSubmit).performClick()
    }

    private inline fun <reified T : DialogFragment> dialog(link: LinkPurchaseActivity): T? =
        link.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    private fun errorShown(link: LinkPurchaseActivity): String? =
        dialog<SollezoDialogFragment>(link)?.requireView()?.findViewById<TextView>(R.id.tvMessage)?.text?.toString()

    /**
     * idleFor advances the main looper's clock by 100 ms and runs the tasks due in that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
