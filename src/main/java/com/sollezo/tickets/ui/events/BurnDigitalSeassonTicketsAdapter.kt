/*
 * Binds a fixed list of BurnSeatTicket items to rows inflated from
 * item_burn_digital_season_ticket, with one view holder per visible row. The adapter only stores
 * the two callbacks and passes them into each holder's bind, and the holder decides which one
 * fires when a row is toggled.
 */
package com.sollezo.tickets.ui.events

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollezo.tickets.R
import com.sollezo.tickets.datasources.BurnSeatTicket

class BurnDigitalSeassonTicketsAdapter(
    private val items: List<BurnSeatTicket>,
    private val onItemActive: (BurnSeatTicket) -> Unit,
    private val onItemDisable: (BurnSeatTicket) -> Unit,
) : RecyclerView.Adapter<BurnDigitalSeassonTicketsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BurnDigitalSeassonTicketsViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_burn_digital_season_ticket, parent, false)
        return BurnDigitalSeassonTicketsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BurnDigitalSeassonTicketsViewHolder, position: Int) {
        // RecyclerView passes positions from 0 until getItemCount, so get finds an item for each
        // bound row.
        items?.get(position)?.let {
            holder.bind(it, onItemActive, onItemDisable)
        }
    }
}
