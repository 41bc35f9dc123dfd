package com.prilero.prilero

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sollezo.core.ui.orders.tickets.TicketsFragment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The steps the tests of the orders screens share. */
abstract class OrdersAppTest : AppTest() {
    /** The screen the app opened last, past the home's prompt for the notification permission. */
    protected fun nextStarted(): Intent? = generateSequence { shadowOf(app).nextStartedActivity }
        .filter { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }.lastOrNull()

    /** The launcher, then the Orders tab, once it has loaded the signed-in user's orders (its spinner stops). */
    protected fun openOrdersTab(): FragmentActivity {
        val activity = start<FragmentActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        activity.findViewById<View>(R.id.menuOrders).performClick()
        waitFor("the orders") {
            val loading = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            loading != null && loading.isEnabled && !loading.isRefreshing &&
                pages(activity.supportFragmentManager).any { it.isResumed }
        }
        idle()
        return activity
    }

    /** The page of the Orders tab that is showing. */
    protected fun ticketsPage(activity: FragmentActivity): TicketsFragment =
        pages(activity.supportFragmentManager).single { it.isResumed }

    /** The tab pages anywhere under the manager: each lives in the fragment that shows it. */
    private fun pages(manager: FragmentManager): List<TicketsFragment> =
        manager.fragments.flatMap { listOfNotNull(it as? TicketsFragment) + pages(it.childFragmentManager) }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
