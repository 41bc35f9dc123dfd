/*
 * Binds a fixed list of UserSeats to item_seats rows, one per seat. Each row shows the seat code,
 * the subtotal formatted as currency, and the zone and section.
 */
package com.sollezo.core.ui.orders.tickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.models.UserSeats
import java.text.NumberFormat
import java.util.Locale

class DetailsAdapter(private val userSeats: List<UserSeats>) :
    RecyclerView.Adapter<DetailsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_seats, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return userSeats.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val seats = userSeats[position]
        // Uses the device locale at bind time, so a subtotal of 1500 shows as "$1,500.00" under
        // en_US.
        val formatCurrency = NumberFormat.getCurrencyInstance(Locale.getDefault())
        holder.tvSeat.text = seats.seatCode
        holder.tvQuantitySeats.text = formatCurrency.format(seats.subtotal)
        holder.tvSeatUbication.text = "${seats.zone} - ${seats.section}"
    }

    /**
     * Looks up the three TextViews once when the row is created, so binding does not search the
     * view tree again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSeat: TextView = itemView.findViewById(R.id.tvSeat)
        val tvQuantitySeats: TextView = itemView.findViewById(R.id.tvQuantitySeats)
        val tvSeatUbication: TextView = itemView.findViewById(R.id.tvSeatUbication)

    }
}
