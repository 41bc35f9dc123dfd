/*
 * Shows the events of one membership order and opens a ticket screen for the tapped event. start
 * packs the order and a transfer flag into the intent; onCreate inflates the layout and attaches
 * the adapter, whose lazy creation reads the order at that point. A tap starts either the
 * transfer-selection or the ticket-details screen for a result, and an OK result for that request
 * closes this screen as well.
 */
package com.sollezo.core.ui.orders.memberships

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.sollezo.core.databinding.ActivityMembershipTicketsBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserOrders
import com.sollezo.core.ui.orders.tickets.TicketDetailsActivity
import com.sollezo.core.ui.orders.tickets.TransferSelectActivity

class MembershipEventsActivity : AppCompatActivity() {
    companion object {
        private const val ARG_PURCHASE = "PURCHASE"
        private const val ARG_TRANSFER = "TRANSFER"

        @JvmStatic
        fun start(callingActivity: FragmentActivity, orders: UserOrders, transfer: Boolean = false) {
            callingActivity.startActivity(Intent(callingActivity, MembershipEventsActivity::class.java)
                .putExtra(ARG_PURCHASE, orders)
                .putExtra(ARG_TRANSFER, transfer))
        }
    }

    /**
     * Both values are read through the argument delegate under the keys start writes, so launching
     * this screen another way needs the same extras.
     */
    private val order by argument<UserOrders>(ARG_PURCHASE)
    private val transfer by argument<Boolean>(ARG_TRANSFER)
    private val REQUEST_TRANSFER = 11
    /**
     * The adapter is built on first access in onCreate and gets a copy of the order's events as a
     * list.
     */
    private val membershipTicketAdapter by lazy {
        MembershipEventAdapter(order.events.toList(), this::onEventClicked)
    }

    private fun onEventClicked(event: UserEvents) {
        // Both targets receive the same ORDER, TICKETS and EVENT extras; only the flag passed to
        // start decides which screen opens.
        val intent = if (transfer) {
            Intent(this, TransferSelectActivity::class.java)
                .putExtra("ORDER", order)
                .putExtra("TICKETS",event.tickets.toTypedArray())
                .putExtra("EVENT", event)
        } else {
            Intent(this, TicketDetailsActivity::class.java)
                .putExtra("ORDER", order)
                .putExtra("TICKETS", event.tickets.toTypedArray())
                .putExtra("EVENT", event)
        }
        startActivityForResult(intent, REQUEST_TRANSFER)
    }

    private lateinit var binding: ActivityMembershipTicketsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMembershipTicketsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
        binding.rvMembershipTickets.adapter = membershipTicketAdapter
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and non-OK results leave this screen open, so backing out of the
        // ticket screen returns to the event list.
        if (requestCode == REQUEST_TRANSFER) {
            if (resultCode == RESULT_OK) finish()
        }
    }
}
