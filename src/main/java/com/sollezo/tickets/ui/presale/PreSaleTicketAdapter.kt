/*
 * Renders pre-sale tickets as RecyclerView rows. Assigning preSaleTickets copies the given list
 * into an adapter-owned list and redraws every row. Each holder writes the seat location and
 * availability into its item binding.
 */
package com.sollezo.tickets.ui.presale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.databinding.ItemPreSaleTicketBinding
import com.sollezo.tickets.models.PreSaleTicket

class PreSaleTicketAdapter : RecyclerView.Adapter<PreSaleTicketAdapter.PreSaleTicketHolder>() {
  /**
   * Later changes to the caller's list do not reach the rows; only a new assignment does.
   */
  private val _preSaleTickets = mutableListOf<PreSaleTicket>()

  var preSaleTickets: List<PreSaleTicket>
    get() = _preSaleTickets
    set(value) {
      _preSaleTickets.clear()
      _preSaleTickets.addAll(value)
      // Every row is rebound on each assignment, with no per-item diffing.
      notifyDataSetChanged()
    }

  override fun getItemCount(): Int = preSaleTickets.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreSaleTicketHolder {
    val binding = ItemPreSaleTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return PreSaleTicketHolder(binding)
  }

  override fun onBindViewHolder(holder: PreSaleTicketHolder, position: Int) {
    holder.bind(preSaleTickets[position])
  }

  inner class PreSaleTicketHolder(private val binding: ItemPreSaleTicketBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(preSaleTicket: PreSaleTicket) {
      // For zone "A", section "3" and seat "12", this gives "A - 3 - 12".
      binding.tvSeatInfo.text =
        String.format(
          "%s - %s - %s",
          preSaleTicket.zoneName,
          preSaleTicket.sectionName,
          preSaleTicket.seatName
        )
      binding.tvEventName.text = preSaleTicket.eventName
      // Shows available over allowed; 2 available of 4 allowed displays "2/4".
      binding.tvAvailableTickets.text =
        String.format("%d/%d", preSaleTicket.available, preSaleTicket.allowed)
    }
  }
}
