/*
 * Checks the store-orders half of the Orders tab and one order's detail screen. The test sets a
 * store id in Koin's properties, signs in and opens the tab, and only with that property set does
 * the tab bar offer a second tab for the store. Rows are read after laying the list out in full
 * through rows, so off-screen rows exist as children. Tapping a row starts OrderDetailsActivity
 * from the intent it launched, and the contact button's launched intent is checked for its phone
 * number.
 */
package com.prilero.prilero

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.sollezo.core.ui.orders.store.OrderDetailsActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** Store (merchandise) orders and the detail of one. */
class StoreOrdersTest : OrdersAppTest() {

    @Test
    fun storeOrdersAreListedByStoreAndOpenTheirDetail() {
        // An app that sells merchandise names its store in its Koin properties; Prilero's start
        // names none, so its Orders tab shows the store tab only in such a configuration.
        GlobalContext.get().setProperty("STORE_ID", "1")
        signIn(ANA_PHONE)
        val main = start<FragmentActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        main.findViewById<View>(R.id.menuOrders).performClick()
        idle()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // Two tabs in this order; the store tab is index 1, which the next line taps.
        assertEquals(listOf("Boletos", "Tienda"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.view.performClick()

        val list = main.findViewById<RecyclerView>(R.id.rvStoreOrders)
        waitFor("the store orders") { (list.adapter?.itemCount ?: 0) > 0 }
        val rows = rows(list)
        // The first row is the store's header, holding only its name; orders follow it.
        assertEquals(listOf("Tienda Halcones"), texts(rows[0]))
        assertTrue(texts(rows[1]).containsAll(listOf("N° TDA-5001", "Enviado", "$2,236.00")))

        rows[1].performClick()
        val detail = start<OrderDetailsActivity>(nextStarted()!!)
        val shown = texts(detail.window.decorView)
        // The product total matches the lines below: 1 × $1,299.00 + 2 × $399.00 = $2,097.00.
        assertTrue(shown.containsAll(listOf("Tienda Halcones", "N° TDA-5001", "Enviado", "$2,097.00", "$99.00", "$2,236.00", "openpay · card · Pagado")))
        assertTrue(shown.any { it.startsWith("Ana López\nCalle 5 de Mayo 10") && it.contains("\nPaquetería Rápida: PR123456789MX\nEntrega estimada: ") })
        val products = rows(detail.findViewById(R.id.rvOrderProducts)).map { texts(it) }
        assertTrue(products[0].containsAll(listOf("Jersey local 2026", "M", "$1,299.00", "Cantidad: 1")))
        assertTrue(products[1].containsAll(listOf("Gorra", "Única", "$399.00", "Cantidad: 2")))
        detail.findViewById<View>(R.id.btnContact).performClick()
        // The contact button launches an intent whose data is a tel: address with the store's
        // number.
        assertEquals("tel:2221234567", nextStarted()!!.dataString)
    }

    // ---- helpers ----

    private fun rows(list: RecyclerView): List<View> {
        // A fixed width and an unbounded height, so every row is laid out and returned, not only
        // those in a screen's height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
