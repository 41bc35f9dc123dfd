/*
 * Rows show each ticket's barcode and purchase id, read from a private copy of the list passed in.
 */
package com.sollezo.tickets.ui.events.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollezo.tickets.databinding.ItemBurnedTicketListBinding
import com.sollezo.tickets.datasources.ValidateTicketToBurnResponse

/**
 * The tickets validated for burning, with their barcode and order number. setTickets replaces the
 * list; the caller notifies the change.
 */
class BurnedTicketsListAdapter(
    tickets: List<ValidateTicketToBurnResponse>
) : RecyclerView.Adapter<BurnedTicketsListAdapter.BurnedTicketHolder>() {

    /**
     * A copy, so later changes to the caller's list do not reach the adapter.
     */
    private val items = tickets.toMutableList()

    /**
     * Changes no row by itself, yet getItemCount already reports the new size, so the view must be
     * told before it lays out again.
     */
    fun setTickets(tickets: List<ValidateTicketToBurnResponse>) {
        items.clear()
        items.addAll(tickets)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BurnedTicketHolder {
        return BurnedTicketHolder(
            ItemBurnedTicketListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BurnedTicketHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class BurnedTicketHolder(
        private val binding: ItemBurnedTicketListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(ticket: ValidateTicketToBurnResponse) {
            // A null barcode or null purchase id shows as empty text.
            binding.tvBarcode.text = ticket.barcode ?: ""
            binding.tvOrderNumber.text = ticket.purchaseID?.toString() ?: ""
        }
    }
}
