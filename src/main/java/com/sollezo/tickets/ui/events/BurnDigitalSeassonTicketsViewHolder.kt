/*
 * Shows one ticket's event name and date, and turns taps on the row wrapper into checkbox toggles
 * that report each new state through the matching callback.
 */
package com.sollezo.tickets.ui.events

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.sollezo.tickets.databinding.ItemBurnDigitalSeasonTicketBinding
import com.sollezo.tickets.datasources.BurnSeatTicket

class BurnDigitalSeassonTicketsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ItemBurnDigitalSeasonTicketBinding.bind(view)

    fun bind(item: BurnSeatTicket, onItemActive: (BurnSeatTicket) -> Unit,onItemDisable: (BurnSeatTicket) -> Unit) {
        // Clearing the checkbox on each bind keeps a recycled row from showing the previous item's
        // check.
        binding.itemCheckBox.isChecked = false
        binding.clWrapper.setOnClickListener {
            // The toggle comes first, then the new state is read: unchecked to checked calls
            // onItemActive, and checked to unchecked calls onItemDisable.
            binding.itemCheckBox.isChecked = !binding.itemCheckBox.isChecked
            if (binding.itemCheckBox.isChecked) {
                onItemActive(item)
            } else {
                onItemDisable(item)
            }
        }


        binding.tvEventName.text = item.event
        binding.tvEventDate.text = item.eventDate
         }
    }
