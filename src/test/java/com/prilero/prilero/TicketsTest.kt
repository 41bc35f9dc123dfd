package com.prilero.prilero

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.pay.Pay
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.ui.orders.tickets.TicketDetailsActivity
import com.sollezo.core.utils.BarcodeUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** My tickets and their QR codes, add to Google Wallet; the release date of a code. */
class TicketsTest : OrdersAppTest() {

    @Test
    fun myTicketShowsItsCodeAndGoesToGoogleWalletWhenTheWalletIsThere() {
        signIn(BRUNO_PHONE)
        val orders = openOrdersTab()
        row(orders, "1007").performClick()
        val intent = nextStarted()!!
        val ticket = repositoryOrders().single { it.id == 1007 }.events.single().tickets.single()

        // Without Google Wallet on the device (the stand-in's default) the ticket has no wallet button.
        val details = start<TicketDetailsActivity>(intent)
        idle()
        val shown = texts(details.window.decorView)
        assertTrue(shown.containsAll(listOf("Halcones vs Águilas", "Estadio Central", "N° 1007", "Preferente", "Sección 102", "102-C-8")))
        assertTrue(shown.contains("Acceso: Puerta 1\nEscalera: B"))
        assertTrue(details.findViewById<TextView>(R.id.tvEventDate).text.endsWith("19:00 hrs"))
        assertEquals(ticket.barcode, details.findViewById<TextView>(R.id.tvBarcode).text.toString())
        assertEquals(ticket.barcode, qrCode(details.findViewById(R.id.ivBarcode)))
        assertFalse(details.findViewById<View>(R.id.clGoogleWallet).isShown)
        // A ticket that is still mine offers no recovery: that belongs to a transferred one.
        assertFalse(details.findViewById<View>(R.id.btnAcept).isShown)

        Pay.setApiAvailable(true)
        deviceIsOnline()
        try {
            val withWallet = start<TicketDetailsActivity>(intent)
            idle()
            val button = withWallet.findViewById<View>(R.id.ivGoogleWallet)
            assertTrue(button.isShown)
            val saved = Pay.getSavedPassesJwts().size
            button.performClick()
            waitFor("the pass saved to the wallet") { Pay.getSavedPassesJwts().size > saved }
            val payload = String(Base64.decode(Pay.getSavedPassesJwts().last().split(".")[1], Base64.URL_SAFE))
            assertTrue(payload.contains("\"value\":\"${ticket.barcode}\""))
            assertTrue(payload.contains("Halcones vs Águilas"))
        } finally {
            Pay.setApiAvailable(false)
        }
    }

    @Test
    fun aCodeStaysHiddenUntilItsReleaseDate() {
        signIn(ANA_PHONE)
        val orders = openOrdersTab()
        row(orders, "1002").performClick()
        val details = start<TicketDetailsActivity>(nextStarted()!!)
        idle()

        // The concert's codes are released when it starts: until then no QR, and a notice of when.
        assertFalse(details.findViewById<View>(R.id.clQR).isShown)
        assertTrue(details.findViewById<View>(R.id.clHiddenCode).isShown)
        val notice = details.findViewById<TextView>(R.id.textHiddenQR).text.toString()
        assertTrue(notice, notice.startsWith("Tu código") && notice.contains("se mostrará el"))
        assertFalse(details.findViewById<View>(R.id.clGoogleWallet).isShown)
        // A dynamic code keeps its screen out of screenshots.
        assertTrue(details.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }

    // ---- helpers ----

    private fun repositoryOrders() = GlobalContext.get().get<SessionRepository>().orders.value.orEmpty()

    /** The row of the shown orders list that holds this text (the list laid out in full). */
    private fun row(activity: FragmentActivity, text: String): View {
        val list = ticketsPage(activity).requireView().findViewById<RecyclerView>(R.id.rvTickets)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
            ?: run { fail("no row with $text"); throw AssertionError() }
    }

    /** The phone's network reaches the internet (Robolectric's network has no capabilities by default). */
    private fun deviceIsOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** What a scanner reads from the code on screen. */
    private fun qrCode(image: ImageView): String? =
        (image.drawable as? BitmapDrawable)?.bitmap?.let { BarcodeUtil.readQRCodeFromBitmap(it) }
}
