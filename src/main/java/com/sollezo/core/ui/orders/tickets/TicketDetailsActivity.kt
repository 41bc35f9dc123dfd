/*
 * Shows an order's tickets one per page in a swipeable pager with a page indicator. Callers launch
 * it through starts, which puts the order, the tickets and the event into the intent; the
 * properties read them back through argument under the same keys. The adapter builds a
 * TicketFragment for each ticket and pairs ticket i with order.seats[i]. Other code can call
 * showSuccessLayout and refreshTickets on this activity.
 */
package com.sollezo.core.ui.orders.tickets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityTicketDetailsBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserEventsTickets
import com.sollezo.core.models.UserOrders
import com.sollezo.core.ui.custom.ViewPagerIndicator
import java.io.Serializable

class TicketDetailsActivity : AppCompatActivity() {

    companion object {
        const val ARG_ORDER = "ORDER"
        const val ARG_TICKETS = "TICKETS"
        const val ARG_EVENT = "EVENT"

        @JvmStatic
        fun starts(context: Context, order: UserOrders, tickets: List<UserEventsTickets>, event: UserEvents) {
            context.startActivity(
                Intent(context, TicketDetailsActivity::class.java)
                    .putExtra(ARG_ORDER, order)
                    .putExtra(ARG_TICKETS, tickets.toTypedArray() as Serializable)
                    .putExtra(ARG_EVENT, event)
            )
        }
    }

    private val order: UserOrders by argument(ARG_ORDER)
    private val tickets: Array<UserEventsTickets> by argument(ARG_TICKETS)
    private val event: UserEvents by argument(ARG_EVENT)

    lateinit var binding: ActivityTicketDetailsBinding

    private inner class TicketPagerAdapter: FragmentStatePagerAdapter(supportFragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * order.seats must hold at least as many entries as tickets, or this index throws.
         */
        override fun getItem(position: Int): Fragment = TicketFragment.newInstance(order, tickets[position],
            event, order.seats[position])

        override fun getCount() = tickets.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.vpTickets.adapter = TicketPagerAdapter()
        binding.pagerIndicator.setUpWithViewPager(binding.vpTickets)
        window.statusBarColor = ContextCompat.getColor(this, R.color.background_new_style)
    }

    fun showSuccessLayout() {
        // Nothing in this class hides the layout again once it is shown.
        binding.succeslayout.visibility = View.VISIBLE
    }

    // Asks the first TicketsFragment hosted under the pager's fragment to reload the orders
    fun refreshTickets() {
        // If no fragment has this id, or none of its children is a TicketsFragment, the chain
        // gives null and no refresh happens.
        val tickets = supportFragmentManager.findFragmentById(R.id.vpTickets)
            ?.childFragmentManager?.fragments?.find { it is TicketsFragment } as? TicketsFragment
        tickets?.refreshOrders()
    }

}
