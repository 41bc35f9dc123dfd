/*
 * Gathers the steps the purchase tests share. click checks that a view is shown and enabled, taps
 * it, then runs the work queued on the main looper. layout gives a list a phone-sized width so its
 * rows exist, and rowWith and providerRow search only those rows. next waits for the bottom bar's
 * button before tapping it, and waitForStep polls until the fragment in purchaseContainer is of
 * the asked type and resumed.
 */
package com.prilero.prilero

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.ui.purchase.PurchaseActivity
import com.sollezo.tickets.ui.purchase.TransactionProvidersFragment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The steps the tests of the event and purchase screens share. */
abstract class PurchaseAppTest : AppTest() {

    /** A tap as a user makes it: on a view that is shown and enabled. */
    protected fun click(view: View) {
        assertTrue("$view is not shown", view.isShown)
        assertTrue("$view is not enabled", view.isEnabled)
        view.performClick()
        // Running the main looper's queue lets the click's effects show before the next check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lays a list out on a phone-sized screen, so that its rows exist. */
    protected fun layout(list: RecyclerView) {
        // The height is capped at 4000 px, and rows past that cap are not created, so rowWith
        // cannot find them.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    protected fun rowWith(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }

    protected fun providerRow(purchase: PurchaseActivity, name: String): View? {
        // The cast gives null while another step fills the container, so callers can poll this
        // inside waitFor.
        val fragment = purchase.supportFragmentManager.findFragmentById(R.id.purchaseContainer) as? TransactionProvidersFragment
        val list = fragment?.view?.findViewById<RecyclerView>(R.id.rvProviders) ?: return null
        layout(list)
        return rowWith(list, name)
    }

    protected fun next(purchase: PurchaseActivity) {
        val button = purchase.findViewById<View>(R.id.btnNext)
        waitFor("Next enabled") { button.isShown && button.isEnabled }
        click(button)
    }

    /**
     * Inline with a reified type, so the is T check works at runtime.
     */
    protected inline fun <reified T : Fragment> waitForStep(purchase: PurchaseActivity): T {
        waitFor("step ${T::class.simpleName}") {
            val fragment = purchase.supportFragmentManager.findFragmentById(R.id.purchaseContainer)
            fragment is T && fragment.isResumed
        }
        return purchase.supportFragmentManager.findFragmentById(R.id.purchaseContainer) as T
    }
}
