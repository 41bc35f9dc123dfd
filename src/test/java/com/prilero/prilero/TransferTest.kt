/*
 * Drives the ticket-transfer screens under Robolectric, from choosing seats to a contact or typed
 * number and on to recovery, and checks the server side through the session repository. Each test
 * signs a user in, opens the orders tab and reaches the transfer fragment through the options
 * sheet and the ticket list. Actions that finish later are awaited with waitFor on a success
 * layout or dialog text, not checked right after the click. switchTo changes the signed-in user,
 * so ordersFromServer answers for whoever signed in last. Calls must follow that order.
 */
package com.prilero.prilero

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.sollezo.core.models.UserOrders
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.ui.orders.tickets.ContactList
import com.sollezo.core.ui.orders.tickets.TicketDetailsActivity
import com.sollezo.core.ui.orders.tickets.TransferFragment
import com.sollezo.core.ui.orders.tickets.TransferSelectActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Transfer tickets to a phone number (contacts picker) and recover them; the transfer rules. */
class TransferTest : OrdersAppTest() {

    @Test
    fun ticketsGoToAContactAndAreRecovered() {
        // Registers the one-contact provider under the contacts authority so the picker's queries
        // reach it; only the first test needs it.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        signIn(ANA_PHONE)
        var orders = openOrdersTab()
        var select = openTransferSelect(orders, "1002")
        assertFalse("nothing to transfer before a ticket is chosen", select.findViewById<View>(R.id.btnTransfer).isEnabled)
        // Clicking every row chooses both tickets of order 1002, so the counter then reads 2.
        rows(select.findViewById(R.id.rvTickets)).forEach { it.findViewById<View>(R.id.cvMainToClick).performClick() }
        assertEquals("2", select.findViewById<TextView>(R.id.tvTotalPay).text.toString())
        select.findViewById<View>(R.id.btnTransfer).performClick()
        val transfer = start<TransferFragment>(nextStarted()!!)
        assertEquals("2 boletos seleccionados", transfer.findViewById<TextView>(R.id.rbTickets).text.toString())

        // The number comes from the phone's contacts, once the app may read them.
        transfer.findViewById<View>(R.id.btncontact).performClick()
        // The first click only asks for READ_CONTACTS and starts no picker; the same click is
        // repeated after the grant.
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), shadowOf(transfer).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        transfer.findViewById<View>(R.id.btncontact).performClick()
        val pickContact = nextStarted()!!
        val contacts = start<ContactList>(pickContact)
        val list = contacts.findViewById<ListView>(R.id.lstContacts)
        // Position 0 is the provider's only contact; choosing it finishes the picker with
        // RESULT_OK, and that result intent is handed to the fragment by hand with receiveResult.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(contacts).resultCode)
        shadowOf(transfer).receiveResult(pickContact, Activity.RESULT_OK, shadowOf(contacts).resultIntent)
        // Worked example: the stored "+52 (55) 8765-4321" shows as "5587654321", with the spaces,
        // brackets and dash removed and the 52 country prefix dropped.
        assertEquals("5587654321", transfer.findViewById<TextView>(R.id.otpPhone).text.toString())

        // send ticks circlecheck before pressing btnSend; the confirmation then adds +52 back to
        // the number.
        send(transfer)
        val confirm = latestDialog()
        assertTrue(texts(confirm).contains("Confirmo que deseo transferir mi boleto al teléfono +525587654321"))
        confirm.findViewById<View>(R.id.btnAcept).performClick()
        waitFor("the transfer") { transfer.findViewById<View>(R.id.succeslayouttrasnsfer).isShown }

        // Bruno now holds both tickets, sent by Ana.
        switchTo(BRUNO_PHONE)
        // Read as Bruno, who has just signed in, so order 1002 is the one he received.
        val received = ordersFromServer().single { it.id == 1002 }
        // owner is false for an order received rather than bought.
        assertFalse(received.owner)
        assertEquals(listOf("VIP-A-3", "VIP-A-4"), received.events.single().tickets.map { it.seatCode })
        assertTrue(received.events.single().tickets.all { it.transferFrom == "Ana López" })

        // Ana's tickets no longer show their code; she takes one back from its page...
        switchTo(ANA_PHONE)
        orders = openOrdersTab()
        row(orders, "1002").performClick()
        val details = start<TicketDetailsActivity>(nextStarted()!!)
        // Page 1 is the second ticket, VIP-A-4; idle lets the pager settle before its fragment is
        // read.
        details.findViewById<ViewPager>(R.id.vpTickets).currentItem = 1
        idle()
        // single fails the test unless exactly one fragment is resumed.
        val page = details.supportFragmentManager.fragments.single { it.isResumed }.requireView()
        assertTrue(texts(page).contains("VIP-A-4"))
        assertFalse(page.findViewById<View>(R.id.ivBarcode).isShown)
        assertTrue(texts(page).contains("Este código ya no esta disponible porque lo transferiste a la cuenta de 525587654321"))
        // btnAcept is also the id of the dialogs' accept button, so it is looked up inside
        // clTicketTransferred.
        val takeBack = page.findViewById<View>(R.id.clTicketTransferred).findViewById<View>(R.id.btnAcept)
        assertTrue(takeBack.isShown)
        takeBack.performClick()
        val recover = latestDialog()
        assertTrue(texts(recover).contains("Confirmo que deseo recuperar mi boleto del teléfono 525587654321"))
        recover.findViewById<View>(R.id.btnAcept).performClick()
        waitFor("the recovery") { details.findViewById<View>(R.id.succeslayout).isShown }

        // ...and the other from the transfer list, where a sent ticket can't be chosen again.
        orders = openOrdersTab()
        select = openTransferSelect(orders, "1002")
        // VIP-A-3 is still with Bruno; its row is marked unavailable and cannot be chosen, but
        // btnRetrieve is still active.
        val sent = rows(select.findViewById(R.id.rvTickets)).single { "VIP-A-3" in texts(it) }
        assertTrue(texts(sent).contains("No disponible"))
        assertFalse(sent.findViewById<View>(R.id.cvMainToClick).isEnabled)
        sent.findViewById<View>(R.id.btnRetrieve).performClick()
        latestDialog().findViewById<View>(R.id.btnAcept).performClick()
        waitFor("the second recovery") { select.findViewById<View>(R.id.succeslayouttrasnsfer).isShown }

        switchTo(BRUNO_PHONE)
        // With both tickets recovered, Bruno's orders no longer hold 1002.
        assertNull(ordersFromServer().firstOrNull { it.id == 1002 })
    }

    @Test
    fun aTicketCannotGoToMyOwnNumberNorAfterItsEvent() {
        // To whom: not to the sender's own phone; the number must be a whole one and confirmed.
        signIn(ANA_PHONE)
        val ana = openTransferFragment(openOrdersTab(), "1002", "VIP-A-3")
        // Nine digits: send stays disabled even though the box is ticked on the next line.
        type(ana, "551234567")
        ana.findViewById<View>(R.id.circlecheck).performClick()
        assertFalse(ana.findViewById<View>(R.id.btnSend).isEnabled)
        // Ten digits with the box still ticked enable send; unticking disables it again, and
        // ticking it once more re-enables it.
        type(ana, "5512345678")
        assertTrue(ana.findViewById<View>(R.id.btnSend).isEnabled)
        ana.findViewById<View>(R.id.circlecheck).performClick()
        assertFalse(ana.findViewById<View>(R.id.btnSend).isEnabled)
        ana.findViewById<View>(R.id.circlecheck).performClick()
        ana.findViewById<View>(R.id.btnSend).performClick()
        latestDialog().findViewById<View>(R.id.btnAcept).performClick()
        // The refusal comes in a dialog, and the success layout never shows.
        waitFor("the refusal") { texts(latestDialog()).contains("No puedes transferirte boletos a ti mismo") }
        assertFalse(ana.findViewById<View>(R.id.succeslayouttrasnsfer).isShown)

        // Which seats: not one of an event that already took place.
        switchTo(BRUNO_PHONE)
        val orders = openOrdersTab()
        // Order 1004 is sought only after the second tab is selected and idle has run.
        orders.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tlMain).getTabAt(1)!!.view.performClick()
        idle()
        val bruno = openTransferFragment(orders, "1004", "102-C-5")
        type(bruno, ANA_PHONE)
        send(bruno)
        latestDialog().findViewById<View>(R.id.btnAcept).performClick()
        waitFor("the refusal") { texts(latestDialog()).contains("El evento de este boleto ya pasó") }
        // transferTo stays null, so the refused transfer left the ticket as it was.
        assertTrue(ordersFromServer().single { it.id == 1004 }.events.single().tickets.single().transferTo == null)
    }

    // ---- helpers ----

    /** The options sheet of an order, then "Transfer". */
    private fun openTransferSelect(orders: FragmentActivity, purchase: String): TransferSelectActivity {
        // The overflow icon opens the order's options sheet, which is the latest dialog.
        row(orders, purchase).findViewById<View>(R.id.ivMoreVertical).performClick()
        latestDialog().findViewById<View>(R.id.llTransfer).performClick()
        // The type of the activity to start is taken from the return type.
        return start(nextStarted()!!)
    }

    private fun openTransferFragment(orders: FragmentActivity, purchase: String, seat: String): TransferFragment {
        val select = openTransferSelect(orders, purchase)
        // single fails if the seat text matches no row or more than one row.
        rows(select.findViewById(R.id.rvTickets)).single { seat in texts(it) }
            .findViewById<View>(R.id.cvMainToClick).performClick()
        select.findViewById<View>(R.id.btnTransfer).performClick()
        return start(nextStarted()!!)
    }

    /**
     * Sets the number directly, without going through the contacts picker.
     */
    private fun type(transfer: TransferFragment, phone: String) =
        transfer.findViewById<TextView>(R.id.otpPhone).setText(phone)

    private fun send(transfer: TransferFragment) {
        transfer.findViewById<View>(R.id.circlecheck).performClick()
        transfer.findViewById<View>(R.id.btnSend).performClick()
    }

    /** Another user signs in on this phone (the session's user reaches its observers on the main thread). */
    private fun switchTo(phone: String) {
        signIn(phone)
        // Runs posted main-thread work so observers have the new user before any screen is read.
        idle()
    }

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * window!! throws for a dialog that has no window.
     */
    private fun texts(dialog: Dialog): List<String> = texts(dialog.window!!.decorView)

    private fun repositoryOrders() = GlobalContext.get().get<SessionRepository>().orders.value.orEmpty()

    /**
     * getOrders suspends, so runBlocking holds the test thread until the server answers.
     */
    private fun ordersFromServer(): List<UserOrders> = runBlocking { GlobalContext.get().get<SessionRepository>().getOrders() }

    private fun rows(list: RecyclerView): List<View> {
        // Until it is measured and laid out, a RecyclerView has no child views. The width is exact
        // at 1080, and the height is left unbounded so the rows are not cut to a screen's height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The row of the shown orders list that holds this text. */
    private fun row(activity: FragmentActivity, text: String): View {
        val list = ticketsPage(activity).requireView().findViewById<RecyclerView>(R.id.rvTickets)
        // fail already throws; the extra throw only satisfies the View return type.
        return rows(list).firstOrNull { text in texts(it) } ?: run { fail("no row with $text"); throw AssertionError() }
    }

    /** The phone's address book, holding one contact. */
    class PhoneContacts : ContentProvider() {
        /**
         * Returning true reports the provider as loaded.
         */
        override fun onCreate() = true

        /**
         * Worked example: the contacts query returns id 7, Bruno Díaz, with HAS_PHONE_NUMBER 1. A
         * phone query whose first argument is "7" then returns his number, and any other argument
         * gets an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                    if (args?.firstOrNull() == "7") addRow(arrayOf("7", "+52 (55) 8765-4321"))
                }
            } else {
                MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER)).apply {
                    addRow(arrayOf("7", "Bruno Díaz", "1"))
                }
            }

        /**
         * The provider stores nothing: inserts return null, and updates and deletes report 0 rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
