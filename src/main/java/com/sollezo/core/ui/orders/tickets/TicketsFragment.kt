/*
 * Shows one tab of the account's orders as a list fed by the shared AccountViewModel, with the tab
 * position read from the arguments and handed to TicketAdapter. Once the user LiveData emits a
 * non-null user, the orders returned by getOrdersAccount are observed and switch the view between
 * the empty message and the list. Tapping an order runs onPurchaseClicked, which chooses a screen
 * from the event type, season-pass metadata and paid state. The fragment also gives itself to the
 * adapter as a DialogListener, and showPopUp builds a bottom dialog with detail and transfer
 * actions. The binding is only valid between onCreateView and onDestroyView.
 */
package com.sollezo.core.ui.orders.tickets

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollezo.core.databinding.FragmentBmTicketsBinding
import com.sollezo.core.databinding.PopUpPurchaseBinding
import com.sollezo.core.databinding.PopUpPurchaseInfoBinding
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.helpers.TicketValidationHelper
import com.sollezo.core.models.EventMetadata
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserOrders
import com.sollezo.core.ui.orders.abono.AbonoActivity
import com.sollezo.core.ui.orders.abono.TransferAbonoSelectActivity
import com.sollezo.core.ui.orders.memberships.MembershipEventsActivity
import com.sollezo.core.utils.DialogListener
import com.sollezo.core.viewmodels.AccountViewModel
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TicketsFragment : Fragment(), DialogListener {
    companion object {
        private const val ARG_TAB_POSITION = "tab_position"
        private const val TAG = "TicketsFragment"

        @JvmStatic
        fun newInstance(tabPosition: Int = 0): TicketsFragment {
            return TicketsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TAB_POSITION, tabPosition)
                }
            }
        }
    }

    private val viewModel by sharedViewModel<AccountViewModel>()
    /**
     * Does nothing unless the order has at least one event and at least one of those events has
     * tickets.
     */
    private val onPurchaseClicked: (UserOrders) -> Unit = { userOrders ->
        val userEvents = userOrders.events
        if (userEvents.isNotEmpty() && userEvents.any { it.tickets.isNotEmpty() }) {

            // Orders of type "multiple" go to the season-pass or membership screens. Any other
            // order opens ticket details when paid and purchase details when not.
            val isMultipleEvent = (userOrders.event.type == "multiple")

            if (isMultipleEvent) {
                val displaySeassonPass = shouldDisplaySeassonPass(userOrders.event.metadata)
                if (displaySeassonPass) {
                    // abono flow
                    AbonoActivity.start(requireActivity(), userOrders)
                } else {
                    // membership events flow
                    MembershipEventsActivity.start(requireActivity(), userOrders, false)
                }
            } else {
                if (userOrders.isPaid) {
                    // A single-event order shows only the first event and that event's tickets.
                    TicketDetailsActivity.starts(
                        context = requireContext(),
                        order = userOrders,
                        tickets = userEvents[0].tickets,
                        event = userEvents[0]
                    )
                } else {
                    PurchaseDetailActivity.starts(requireContext(), userOrders)
                }
            }
        }
    }
    private var tabPosition:Int = 0
    private var _binding: FragmentBmTicketsBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding, so callers such as refreshOrders
     * need a live view.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabPosition = it.getInt(ARG_TAB_POSITION, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBmTicketsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference, because the fragment can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built for each view. It gets the click handler, this tab's position and
        // this fragment as the popup listener.
        val ticketAdapter = TicketAdapter(onPurchaseClicked, tabPosition, this)
        binding.rvTickets.adapter = ticketAdapter

        // Pull-to-refresh requests the orders again, and the callback stops the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getOrdersAccount {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        // A null user shows the empty message and hides the list without requesting any orders.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            if (user == null) {
                binding.tvEmpty.visibility = View.VISIBLE
                binding.rvTickets.visibility = View.GONE
            } else {
                viewModel.getOrdersAccount().nonNullObserve(viewLifecycleOwner) { userOrders ->
                    Log.d(TAG,"User Orders: $userOrders")
                    // An empty list makes tvEmpty VISIBLE and rvTickets GONE, and any non-empty
                    // list does the reverse.
                    binding.tvEmpty.visibility = if (userOrders.isEmpty()) View.VISIBLE else View.GONE
                    binding.rvTickets.visibility = if (userOrders.isEmpty()) View.GONE else View.VISIBLE
                    ticketAdapter.setItems(requireContext(), userOrders)
                }
            }
        }
    }

    override fun showPopUp(itemView: View, userOrders: UserOrders) {
        val dialog = Dialog(itemView.context)
        // True if any event has one or more tickets; otherwise the info popup is shown instead.
        val hasTickets = userOrders.events.any { it.tickets.isNotEmpty() }
        // Transfer is allowed for the owner or when the first ticket supports multi-transfer
        val firstTicketIsOwner = TicketValidationHelper.isOwner(userOrders) ||
            userOrders.events.firstOrNull()?.tickets?.firstOrNull()
                ?.let { TicketValidationHelper.hasTicketMultiTransfer(it) } == true

        if (hasTickets.not()) {
            showEmptyTicketsView(dialog)
            return
        }

        // The dialog window gets a transparent background, full width, content height and is
        // pinned to the bottom of the screen.
        val binding = (PopUpPurchaseBinding.inflate(LayoutInflater.from(itemView.context))).apply {
            dialog.setContentView(root)
            dialog.window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
            }
            ivCancel.setOnClickListener {
                dialog.dismiss()
            }
            llDetails.setOnClickListener {
                onGoToTicketDetails(dialog, userOrders)
            }

            llTransfer.apply {
                // The transfer row is only visible for the owner or multi-transfer case, and the
                // click checks the same flag again.
                visibility = with(firstTicketIsOwner) { if (this) View.VISIBLE else View.GONE }
                setOnClickListener {
                    if (firstTicketIsOwner) {
                        val userEvents = userOrders.events
                        val isMultipleEvent = (userOrders.event.type == "multiple")
                        // An order of type "multiple" with more than one event opens
                        // MembershipEventsActivity with true, where the normal tap passes false.
                        // All other orders transfer the first event's tickets.
                        if (userEvents.size > 1 && isMultipleEvent) {
                            goToMultipleEventsActivity(dialog, userOrders)
                        } else {
                            goToTransferActivity(dialog, userOrders, userEvents)
                        }
                    }
                }
            }

            // This uses TicketValidationHelper on the event. The tap path instead uses
            // shouldDisplaySeassonPass on the metadata. The season-pass row and the vTransfer view
            // both follow this flag.
            val displaySeassonPass = TicketValidationHelper.isDigitalSeassonPass(userOrders.event)
            llTransferSeassonPass.apply {
                visibility = with(displaySeassonPass) { if (this) View.VISIBLE else View.GONE }
                setOnClickListener {
                    if (displaySeassonPass) {
                        goToTransferAbono(dialog, userOrders)
                    }
                }
            }
            vTransfer.apply {
                visibility = with(displaySeassonPass) { if (this) View.VISIBLE else View.GONE }
            }
            // The dialog is shown only after every listener and visibility has been set.
            dialog.show()
        }
    }

    private fun goToMultipleEventsActivity(dialog: Dialog, userOrders: UserOrders) {
        MembershipEventsActivity.start(requireActivity(), userOrders, true)
        dialog.dismiss()
    }

    private fun goToTransferActivity(dialog: Dialog, userOrders: UserOrders, userEvents: List<UserEvents>) {
        TransferSelectActivity.starts(
            context = requireContext(),
            order = userOrders,
            tickets = userEvents[0].tickets,
            event = userEvents[0]
        )
        dialog.dismiss()
    }

    private fun goToTransferAbono(dialog: Dialog, userOrders: UserOrders) {
        TransferAbonoSelectActivity.newInstance(requireActivity(), userOrders)
        dialog.dismiss()
    }

    private fun onGoToTicketDetails(dialog: Dialog, userOrders: UserOrders) {
        PurchaseDetailActivity.starts(requireContext(), userOrders)
        dialog.dismiss()
    }

    /**
     * True only when an entry has key "is_digital_pass" and value exactly "true". For example, the
     * value "TRUE" gives false, and null metadata also gives false.
     */
    private fun shouldDisplaySeassonPass(metadata: List<EventMetadata>?): Boolean {
        return metadata?.any { it.key == "is_digital_pass" && it.value == "true" } ?: false
    }

    private fun showEmptyTicketsView(dialog: Dialog) {
        // Uses the same bottom-sheet window setup as the purchase popup, and its only action
        // closes the dialog.
        val binding = (PopUpPurchaseInfoBinding.inflate(LayoutInflater.from(requireContext()))).apply {
            dialog.setContentView(root)
            dialog.window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
            }

            btnAcept.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    fun refreshOrders() {
        // Turns the spinner on before the request, and the completion callback turns it off.
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.getOrdersAccount {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
